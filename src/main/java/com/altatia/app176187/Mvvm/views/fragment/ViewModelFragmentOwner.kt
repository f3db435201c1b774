/*
 * Returns the wrapped fragment on every call, as an owner producer.
 */
package com.altatia.app176187.Mvvm.views.fragment

import androidx.fragment.app.Fragment

class ViewModelFragmentOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
