/*
 * Pages BlogListResponseModel items by handing loadPage a fetch that calls getPosts with the URL
 * loadPage builds; getRefreshKey delegates to refreshKey, so keys, page size and errors follow
 * those shared functions.
 */
package com.altatia.app176187.Mvvm.Data.Repository

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altatia.app176187.Mvvm.Data.Network.ApiServiceForPagging
import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel

class PostPageSource(private val apiService: ApiServiceForPagging) :
    PagingSource<Int, BlogListResponseModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BlogListResponseModel> =
        loadPage(params) { apiService.getPosts(it) }

    override fun getRefreshKey(state: PagingState<Int, BlogListResponseModel>): Int? = refreshKey(state)
}
