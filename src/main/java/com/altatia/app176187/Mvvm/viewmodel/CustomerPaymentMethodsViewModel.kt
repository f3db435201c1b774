/*
 * Loads the list of payment methods and publishes it to observers. The caller's string is passed
 * as-is to getPaymentMethods. loading is raised before the request and lowered in whichever
 * callback runs, both on the main thread. A reply, even an empty list, replaces
 * paymentOtionsResponse; a failure only logs and leaves it unchanged.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.response.PaymentMethodsResponse.PaymentMethodsResponse
import com.altatia.app176187.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerPaymentMethodsViewModel : ViewModel() {
    val paymentOtionsResponse = MutableLiveData<List<PaymentMethodsResponse>>()
    private val amsService = AmsServices()
    private val disposable = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val error: MutableLiveData<Boolean> = MutableLiveData()

    fun getPaymentMethods(values_: String) {
        getPaymentOptions(values_)
    }

    private fun getPaymentOptions(value_: String) {
        loading.value = true
        // Each call starts a new thread and adds its own subscription, so repeated calls can run
        // at once and the last reply to arrive is what observers keep. observeOn moves the
        // callbacks to the main thread, where LiveData values may be set.
        disposable.addAll(
            amsService.getPaymentMethods(value_)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<PaymentMethodsResponse>>() {
                    override fun onSuccess(t: List<PaymentMethodsResponse>) {
                        try {

                            loading.value = false
                            paymentOtionsResponse.value = t
                            Log.e("PaymentOptionApi","hit")
                        } catch (e: Exception) {
                            Log.e("PaymentOptionApi",e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("PaymentOptionApiFail",e.toString())
                    }
                })
        )
    }
}
