/*
 * Wraps PortalAmsApi for sign-up: construction has Dagger fill api, and portalSignUp passes the
 * model straight to requestPortal.
 */
package com.altatia.app176187.Mvvm.services

import com.example.mvvmsamplebypraroop.di.DaggerApiComponent
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestSignUpModel
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.SignUpResponse

import io.reactivex.Single

import javax.inject.Inject

class PortalAmsServices {
    init {
        // Runs on construction, so api is set before any method can read it.
        DaggerApiComponent.create().injects(this)
    }

    @Inject
    lateinit var api: PortalAmsApi

    fun portalSignUp(signUpModel: RequestSignUpModel): Single<SignUpResponse> {
        return api.requestPortal(signUpModel)
    }
}
