/*
 * Declares the portal account endpoints: sign-up by form, Facebook or Google, sign-in, password
 * reset, listing a user's apps, token and logout. Every path is fixed and relative, so it resolves
 * against the base URL this interface is built with, and each call yields one parsed body or an
 * error through a Single.
 */
package com.altatia.app176187.Mvvm.services

import com.google.gson.JsonObject
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestAppListModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestPortalFaceBookSignUpModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestPortalForgetPasswordModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestPortalGoogleSignUpModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestSignInModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestSignUpModel
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.CheckSignUpResponse
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalAppListCheckResponseModel
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalForgetPasswordResponse
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalLogoutResponse
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.SignUpResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface PortalAmsApi{


    /**
     * requestPortal, both social sign-ups and requestSignInPortal all parse SignUpResponse, so
     * their results share one type.
     */
    @POST("signup")
    fun requestPortal(
        @Body signUpModel: RequestSignUpModel?
    ): Single<SignUpResponse>

    @POST("facebook")
    fun requestFaceBookSignupPortal(
        @Body faceBookSignUpModel: RequestPortalFaceBookSignUpModel?
    ): Single<SignUpResponse>

    @POST("google")
    fun requestGoogleSignupPortal(
        @Body googleSignUpModel: RequestPortalGoogleSignUpModel?
    ): Single<SignUpResponse>

    /**
     * requestcheckAppListPortal posts the same model to the same path and parses
     * PortalAppListCheckResponseModel instead.
     */
    @POST("user-app")
    fun requestAppListPortal(
        @Body requestAppListModel: RequestAppListModel?
    ): Single<PortalAppListResponseModel>

    @POST("login")
    fun requestSignInPortal(
        @Body requestSignInModel: RequestSignInModel?
    ): Single<SignUpResponse>

    /**
     * Posts the same model to the same path as requestSignInPortal; only the parsed type,
     * CheckSignUpResponse, differs.
     */
    @POST("login")
    fun checkrequestSignInPortal(
        @Body requestSignInModel: RequestSignInModel?
    ): Single<CheckSignUpResponse>

    /**
     * Check variant of requestAppListPortal.
     */
    @POST("user-app")
    fun requestcheckAppListPortal(
        @Body requestAppListModel: RequestAppListModel?
    ): Single<PortalAppListCheckResponseModel>

    @POST("forgot-password")
    fun requestPortalForgetPassword(
        @Body requestPortalForgetPasswordModel: RequestPortalForgetPasswordModel?
    ): Single<PortalForgetPasswordResponse>

    /**
     * Posts the app-list model to token rather than user-app yet parses the same
     * PortalAppListResponseModel; both the Single and its value are nullable, so callers need safe
     * calls.
     */
    @POST("token")
    fun requestAppGoogleListPortal(
        @Body requestAppListModel: RequestAppListModel?
    ): Single<PortalAppListResponseModel?>?

    @POST("logout")
    fun portalLogout(
        @Body logout: JsonObject?
    ): Single<PortalLogoutResponse>

}
