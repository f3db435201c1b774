package com.altatia.app176187.Mvvm.views.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerLambda2(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    /**
     * Throws if the producer returns null or anything that is not a ViewModelStoreOwner.
     */
    override operator fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
