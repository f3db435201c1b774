/*
 * Supplies a ViewModel factory lazily. It asks the owner producer for a store owner only when
 * invoked, and uses that owner's default factory when the owner provides one. Otherwise it falls
 * back to the given fragment's default factory.
 */
package com.altatia.app176187.Mvvm.views.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(private val ownerProducer: () -> ViewModelStoreOwner,
                               private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        val factory = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
