/*
 * Supplies the same wrapped fragment each time it is invoked.
 */
package com.altatia.app176187.Mvvm.views.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
