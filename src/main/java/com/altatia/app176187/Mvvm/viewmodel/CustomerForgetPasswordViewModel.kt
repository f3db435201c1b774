/*
 * Sends a customer's email to a password recovery endpoint and publishes the server's reply to
 * observers. The public method forwards to a private one that builds the request model, raises
 * loading and subscribes to the service call. The URL for that call is read from
 * NewSharedPreference under Constants.customerForgetPasswordApi. The reply arrives on the main
 * thread, where forgetResponse gets the value and loading drops to false. A failure only lowers
 * loading and logs.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerForgetPaaawordRequestModel
import com.altatia.app176187.Mvvm.model.response.ForgetPasswordResponse.ForgetResonse
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerForgetPasswordViewModel : ViewModel() {
    val forgetResponse = MutableLiveData<ForgetResonse>()

    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError: MutableLiveData<Boolean> = MutableLiveData()
    fun _recoverPassword(customerEmail:String){
        _customerRecoverPassword(customerEmail)
    }
    private fun _customerRecoverPassword(customerEmail: String) {
        val model = CustomerForgetPaaawordRequestModel(customerEmail)
        // LiveData.value may only be set on the main thread, so this method must be called from
        // it. loading stays true until one of the two callbacks below runs.
        loading.value = true
        // The work starts on a new thread, and observeOn brings both callbacks back to the main
        // thread so they can set LiveData values.
        disposable.addAll(
            amsService.getCustomerForgetPassword(
                NewSharedPreference.getInstance().getString(Constants.customerForgetPasswordApi),model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ForgetResonse>() {
                    override fun onSuccess(value: ForgetResonse) {
                        try {
                            forgetResponse.value = value
                            loading.value=false
                            Log.e("ForgotApi",forgetResponse.toString())
                        } catch (e: Exception) {
                            Log.e("ForgotApiError",e.toString())
                        }
                    }

                    // After a failure forgetResponse keeps its previous value, so observers see
                    // only loading turning false.
                    override fun onError(e: Throwable) {
                        loading.value=false
                        Log.e("ForgotApiFail",e.toString())
                    }
                })
                )

    }
}
