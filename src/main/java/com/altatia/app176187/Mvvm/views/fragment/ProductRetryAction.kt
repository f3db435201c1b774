/*
 * Exposes the product paging adapter's retry as a plain no-argument function value.
 */
package com.altatia.app176187.Mvvm.views.fragment

import com.altatia.app176187.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter

internal class ProductRetryAction(private val adapter: PagginProductAdapter) : () -> Unit {
    override operator fun invoke() {
        adapter.retry()
    }
}
