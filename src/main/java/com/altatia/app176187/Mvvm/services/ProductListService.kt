/*
 * Declares two coroutine GET calls for product lists that take the URL and every request header as
 * arguments. Each returns the whole Retrofit Response, so an HTTP error status does not throw;
 * body() is then null.
 */
package com.altatia.app176187.Mvvm.services

import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ProductListService {
    /**
     * A null header argument drops that header from the request, and network failures still throw
     * IOException.
     */
    @GET
    suspend fun getProduct(
        @Url url: String?,
        @Header("Content-Type") contentType: String?,
        @Header("AmsClientID") clientId: String?,
        @Header("AmsClientSecret") clientSecret: String?,
        @Header("Accept") acceptType: String?,
        @Header("X-App-Device-Type") deviceType: String?,
        @Header("X-App-Ver") appVersion: String?,
        @Header("X-App-Code-Ver") codeVersion: String?
    ): Response<List<ProductResonseModel>>

    /**
     * Same parameters and result as getProduct; only the URL the caller passes differs.
     */
    @GET
    suspend fun getProductSearch(
        @Url url: String?,
        @Header("Content-Type") contentType: String?,
        @Header("AmsClientID") clientId: String?,
        @Header("AmsClientSecret") clientSecret: String?,
        @Header("Accept") acceptType: String?,
        @Header("X-App-Device-Type") deviceType: String?,
        @Header("X-App-Ver") appVersion: String?,
        @Header("X-App-Code-Ver") codeVersion: String?
    ): Response<List<ProductResonseModel>>
}
