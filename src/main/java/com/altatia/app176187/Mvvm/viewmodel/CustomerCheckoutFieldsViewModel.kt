/*
 * Downloads the checkout field definitions from a URL stored in shared preferences. It exposes
 * them through checkoutFieldsResponse together with a loading flag. getCheckoutFields forwards to
 * getCheckoutFieldsLists, which starts an RxJava Single on a new thread and handles its result on
 * the main thread.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.response.CustomCheckout.CustomerCheckoutFields
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerCheckoutFieldsViewModel : ViewModel() {
    val checkoutFieldsResponse= MutableLiveData<CustomerCheckoutFields>()
    private val amsService= AmsServices()
    private val disposable= CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val error= MutableLiveData<Boolean>()

    fun getCheckoutFields(value_: String){
        getCheckoutFieldsLists(value_)
    }

    private fun getCheckoutFieldsLists(value_: String){
        // Raised before the request starts and cleared in either callback, so each finished
        // request turns it off again.
        loading.setValue(true)
        disposable.addAll(
            amsService.getCheckoutFields(NewSharedPreference.getInstance().getString(Constants.getCheckOutFieldApi))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :DisposableSingleObserver<CustomerCheckoutFields>(){
                    override fun onSuccess(t: CustomerCheckoutFields) {
                        try {
                            // Clearing loading first means it is off even if publishing the fields
                            // throws.
                            loading.setValue(false)
                            checkoutFieldsResponse.setValue(t)
                            Log.e("CheckoutFieldsApi","hit")
                        }catch (e:Exception){
                            // Exceptions thrown by observers while setValue dispatches
                            // synchronously land here and are only logged.
                            Log.e("CheckoutFieldsApi",e.toString())
                        }
                    }

                    // error is not set by this class, so observers see a failure only as loading
                    // turning false with no new fields.
                    override fun onError(e: Throwable) {
                        loading.setValue(false)
                        Log.e("CheckoutFieldsApiFail",e.toString())
                    }

                })

        )
    }
}
