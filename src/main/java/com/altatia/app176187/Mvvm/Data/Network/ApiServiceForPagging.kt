package com.altatia.app176187.Mvvm.Data.Network

import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.altatia.app176187.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersPaggerModel
import com.altatia.app176187.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * One page of each paged list; the page sources pass the whole URL. The client adds the headers
 * the server needs.
 */
interface ApiServiceForPagging {
    @GET
    suspend fun getProducts(@Url url: String): Response<List<ProductPaggingResonseModel>>

    @GET
    suspend fun getPosts(@Url url: String): Response<List<BlogListResponseModel>>

    @GET
    suspend fun getMyOrders(@Url url: String): Response<List<CustomerMyOrdersPaggerModel>>
}
