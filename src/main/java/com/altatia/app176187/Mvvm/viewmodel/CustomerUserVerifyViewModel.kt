/*
 * Asks the server to verify a user name and publishes the reply through userVerifyResponse.
 * customerUserVerify wraps the name in a CustomerUserVerifyRequest. It posts the request to the
 * URL stored under Constants.getVerifyUserApi on a new thread and handles the result on the main
 * thread, keeping the subscription in a CompositeDisposable.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerUserVerifyRequest
import com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerUserVerifyReponse
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerUserVerifyViewModel : ViewModel() {
    /**
     * This receives a value only on success. On failure it keeps whatever it held before.
     */
    val userVerifyResponse = MutableLiveData<CustomerUserVerifyReponse>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultError = MutableLiveData<Boolean>()

    fun customerUserVerify(userName: String){
        userVerify(userName)
    }

    private fun userVerify(userName: String) {
        val request=CustomerUserVerifyRequest(userName)

        // loading is set with setValue, so customerUserVerify has to be called from the main
        // thread.
        loading.value = true
        disposable.addAll(
            amsService.getCustomerUserVerify(NewSharedPreference.getInstance().getString(Constants.getVerifyUserApi),request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerUserVerifyReponse>() {
                    override fun onSuccess(t: CustomerUserVerifyReponse) {
                        try {
                               userVerifyResponse.value=t
                                loading.value=true
                            // The non-null assertion holds because the value was assigned just
                            // above. The catch logs any exception raised by observers or by this
                            // lookup.
                            Log.e("UserVerifyApi",userVerifyResponse.value!!.display_name.toString())
                        } catch (e: Exception) {
                            Log.e("UserVerifyApiError",e.toString())
                        }
                    }

                    // Only loading and the log change on failure; userVerifyResponse is not
                    // cleared.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("UserVerifyApiFail", e.toString())
                    }
                })
        )
    }
}
