package com.altatia.app176187.Mvvm.views.fragment

import com.altatia.app176187.Mvvm.adapter.PostAdapter.PagginPostAdapter

/**
 * Wraps the adapter so its retry can be handed over as a plain () -> Unit callback.
 */
class CustomerBlogPaggereFregmentRetry1(private val adapter: PagginPostAdapter) : () -> Unit {
    override fun invoke() {
        adapter.retry()
    }
}
