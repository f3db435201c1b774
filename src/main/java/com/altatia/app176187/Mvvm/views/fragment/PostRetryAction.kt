/*
 * Lets the paging adapter's retry be passed anywhere a no-argument function is expected.
 */
package com.altatia.app176187.Mvvm.views.fragment

import com.altatia.app176187.Mvvm.adapter.PostAdapter.PagginPostAdapter

internal class PostRetryAction(private val adapter: PagginPostAdapter) : () -> Unit {
    override operator fun invoke() {
        adapter.retry()
    }
}
