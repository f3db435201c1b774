package com.altatia.app176187.Mvvm.views.fragment

import com.altatia.app176187.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter

/**
 * Same as ProductRetryAction: a () -> Unit that calls adapter.retry().
 */
internal class ProductRetryAction2(private val adapter: PagginProductAdapter) : () -> Unit {
    override fun invoke() {
        adapter.retry()
    }
}
