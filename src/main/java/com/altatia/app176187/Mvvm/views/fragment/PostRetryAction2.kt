package com.altatia.app176187.Mvvm.views.fragment

import com.altatia.app176187.Mvvm.adapter.PostAdapter.PagginPostAdapter

/**
 * Same as PostRetryAction: a () -> Unit that calls adapter.retry().
 */
internal class PostRetryAction2(private val adapter: PagginPostAdapter) : () -> Unit {
    override fun invoke() {
        adapter.retry()
    }
}
