package com.altatia.app176187.Mvvm.views.fragment

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment on every call, usable as an owner producer.
 */
class ViewModelFragmentOwner2(private val thisViewModels: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = thisViewModels
}
