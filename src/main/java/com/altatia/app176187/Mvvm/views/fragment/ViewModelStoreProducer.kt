/*
 * Supplies the ViewModel store lazily, asking the owner producer for its owner on each invocation
 * and returning that owner's store.
 */
package com.altatia.app176187.Mvvm.views.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
