/*
 * Pages CustomerMyOrdersPaggerModel items by handing loadPage a fetch that calls getMyOrders with
 * the URL loadPage builds; getRefreshKey delegates to refreshKey, so keys, page size and errors
 * follow those shared functions.
 */
package com.altatia.app176187.Mvvm.Data.Repository

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altatia.app176187.Mvvm.Data.Network.ApiServiceForPagging
import com.altatia.app176187.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersPaggerModel

class MyOrderPageSource(private val apiService: ApiServiceForPagging) :
    PagingSource<Int, CustomerMyOrdersPaggerModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CustomerMyOrdersPaggerModel> =
        loadPage(params) { apiService.getMyOrders(it) }

    override fun getRefreshKey(state: PagingState<Int, CustomerMyOrdersPaggerModel>): Int? = refreshKey(state)
}
