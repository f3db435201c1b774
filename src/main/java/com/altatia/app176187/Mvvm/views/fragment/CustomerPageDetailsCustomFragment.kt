package com.altatia.app176187.Mvvm.views.fragment

import androidx.fragment.app.Fragment

/**
 * A page shown as a web page: the "link" of the host's "extra" bundle, as a post is.
 */
class CustomerPageDetailsCustomFragment : CustomerBlogDetailsCustomFragment() {

    companion object {
        fun newInstance(): Fragment {
            return CustomerPageDetailsCustomFragment()
        }
    }
}
