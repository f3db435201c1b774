/*
 * Sends a Google sign-in token exchange through AmsServices and publishes the result as LiveData
 * for a screen to observe. fetchGoogleLogin forwards its five strings to googleLogin. googleLogin
 * packs them into a CustomerGoogleLogInRequest, raises loading and subscribes to the returned
 * Single. The network work runs on a new thread, and both callbacks run on the main thread.
 * Observers learn the outcome only through googleLoginResponse and loading, and each subscription
 * is held in one CompositeDisposable.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerGoogleLogInRequest
import com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerGoogleLoginResponse
import com.altatia.app176187.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class GoogleLoginViewModel : ViewModel() {
    /**
     * Set only from onSuccess on the main thread, so observers receive each successful response as
     * it arrives.
     */
    val googleLoginResponse = MutableLiveData<CustomerGoogleLoginResponse>()
    private val amsService: AmsServices = AmsServices()
    /**
     * Each login call adds its own subscription here, so repeated calls accumulate entries rather
     * than replacing earlier ones.
     */
    private val disposable = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()

    fun fetchGoogleLogin(
        grant_type: String,
        google_token: String,
        _clientType: String,
        _clientScret: String,
        _redirectUrl: String
    ) {
        googleLogin(grant_type, google_token,_clientType,_clientScret,_redirectUrl)
    }

    private fun googleLogin(
        grant_type: String,
        google_token: String,
        _clientType: String,
        _clientScret: String,
        _redirectUrl: String
    ) {
        // The parameters are passed to the request constructor in this order, so swapping
        // arguments changes which request field each string fills.
        val request = CustomerGoogleLogInRequest(grant_type, google_token,_clientType,_clientScret,_redirectUrl)
        // LiveData.value may only be set on the main thread, so callers must invoke
        // fetchGoogleLogin from it; setting it before subscribing means observers see loading
        // before any callback can fire.
        loading.value = true
        // subscribeOn starts a fresh thread for each call, while observeOn moves both callbacks
        // back to the main thread, which the value setters inside them need.
        disposable.addAll(amsService.changeGoogleLogin(request)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<CustomerGoogleLoginResponse>() {
                override fun onSuccess(t: CustomerGoogleLoginResponse) {
                    try {
                        // setValue dispatches to active observers synchronously, so an exception
                        // thrown by an observer is caught and logged here instead of escaping the
                        // callback.
                        googleLoginResponse.value = t
                        loading.value = true
                        Log.e("ChangePassApi", "hit")
                    } catch (e: Exception) {
                        Log.e("ChangePassApi", e.toString())
                    }
                }

                // On failure only loading changes, and googleLoginResponse keeps whatever value it
                // had before.
                override fun onError(e: Throwable) {
                    loading.value = false

                    Log.e("ChangePassApiFail", e.toString())
                }
            })
        )
    }

}
