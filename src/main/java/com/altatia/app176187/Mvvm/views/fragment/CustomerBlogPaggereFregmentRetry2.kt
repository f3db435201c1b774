package com.altatia.app176187.Mvvm.views.fragment

import com.altatia.app176187.Mvvm.adapter.PostAdapter.PagginPostAdapter

/**
 * Each invocation asks the held adapter to retry, with no arguments or result.
 */
class CustomerBlogPaggereFregmentRetry2(private val adapter: PagginPostAdapter) : () -> Unit {
    override fun invoke() {
        adapter.retry()
    }
}
