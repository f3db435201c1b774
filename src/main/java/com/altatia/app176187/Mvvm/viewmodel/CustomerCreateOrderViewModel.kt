/*
 * Places an order either for a signed-in customer or for a guest, sending a caller-built JSON body
 * to one of two URLs stored in shared preferences. Both public methods log the body and delegate
 * to a private method. That method runs the request as an RxJava Single on a new thread and
 * handles the reply on the main thread. The two paths share createOrderResponse, loading and
 * error, so observers cannot tell which path produced a value.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.altatia.app176187.Mvvm.model.response.CreateOrderResponse.CustomerCreateOrderResponse
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerCreateOrderViewModel : ViewModel() {
    /**
     * Written by both the regular and the guest path; the latest finished request wins.
     */
    val createOrderResponse= MutableLiveData<CustomerCreateOrderResponse>()
    private val amsService= AmsServices()
    private val disposable= CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    /**
     * Set to true by either path's failure and never reset here.
     */
    val error= MutableLiveData<Boolean>()

    /**
     * obj is forwarded unchanged; this class adds no fields to the order body.
     */
    fun getCreateOrder(obj: JsonObject){
        Log.e("isGuest1",obj.toString())
        getCreateOrderData(obj)
    }

    /**
     * Same flow as getCreateOrder but aimed at the guest order URL.
     */
    fun getCreateGuestOrder(obj: JsonObject){
        Log.e("isGuest2",obj.toString())
        getCreateGuestOrderData(obj)
    }

    private fun getCreateOrderData(obj_: JsonObject){
        // loading is one shared flag, so with a regular and a guest order in flight at once it
        // turns false when the first one finishes.
        loading.setValue(true)
        disposable.addAll(
            amsService.getCreateOrder(NewSharedPreference.getInstance().getString(Constants.getCreateOrderApi), obj_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :DisposableSingleObserver<CustomerCreateOrderResponse>(){
                    override fun onSuccess(t: CustomerCreateOrderResponse) {
                        try {
                            // Loading is cleared before the reply is published, so it is already
                            // off even if an observer throws.
                            loading.setValue(false)
                            createOrderResponse.setValue(t)
                            Log.e("CreateOrderApi","hit")
                        }catch (e:Exception){
                            Log.e("CreateOrderApi",e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        // error is raised before loading clears, so observers of loading can check
                        // the error state at that moment.
                        error.setValue(true)
                        loading.setValue(false)
                        Log.e("CreateOrderApiFail",e.toString())
                    }

                })

        )

    }

    private fun getCreateGuestOrderData(obj_: JsonObject){
        loading.setValue(true)
        disposable.addAll(
            amsService.getCreateGuestOrder(NewSharedPreference.getInstance().getString(Constants.getCreateGuestOrderApi),obj_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :DisposableSingleObserver<CustomerCreateOrderResponse>(){
                    // Identical handling to the regular path; only the log tags differ.
                    override fun onSuccess(t: CustomerCreateOrderResponse) {
                        try {
                            loading.setValue(false)
                            createOrderResponse.setValue(t)
                            Log.e("CreateGuestOrderApi","hit")
                        }catch (e:Exception){
                            Log.e("CreateGuestOrderApi",e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        error.setValue(true)
                        loading.setValue(false)
                        Log.e("CreateGuestOrderApiFail",e.toString())
                    }

                })

        )
    }
}
