/*
 * Declares one endpoint: googleLogin posts a Google login request to the relative path token and
 * returns a Single with the parsed CustomerGoogleLoginResponse or an error.
 */
package com.altatia.app176187.Mvvm.services

import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerGoogleLogInRequest
import com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerGoogleLoginResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface PortalSocialApi {

    @POST("token")
    fun googleLogin(
        @Body googleLogInRequest: CustomerGoogleLogInRequest
    ): Single<CustomerGoogleLoginResponse>
}
