/*
 * Pages ProductPaggingResonseModel items by handing loadPage a fetch that calls getProducts with
 * the URL loadPage builds; getRefreshKey delegates to refreshKey, so keys, page size and errors
 * follow those shared functions.
 */
package com.altatia.app176187.Mvvm.Data.Repository

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altatia.app176187.Mvvm.Data.Network.ApiServiceForPagging
import com.altatia.app176187.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel

class ProductPageSource(private val apiService: ApiServiceForPagging) :
    PagingSource<Int, ProductPaggingResonseModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductPaggingResonseModel> =
        loadPage(params) { apiService.getProducts(it) }

    override fun getRefreshKey(state: PagingState<Int, ProductPaggingResonseModel>): Int? = refreshKey(state)
}
