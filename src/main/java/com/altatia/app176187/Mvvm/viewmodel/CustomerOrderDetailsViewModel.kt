/*
 * Fetches the details of a single order and publishes the result as a CustomerMyOrdersModel. The
 * caller builds the JsonObject request body. The private method raises loading and posts that
 * object to the URL stored under Constants.getOrderDetailsApi. The reply is received on the main
 * thread, where loading drops and orderDetails gets the value. Failures only lower loading and
 * log, so orderDetails keeps whatever it held before.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.altatia.app176187.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersModel
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerOrderDetailsViewModel : ViewModel() {
    val orderDetails = MutableLiveData<CustomerMyOrdersModel>()
    private val amsService = AmsServices()
    private val disposable = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val error: MutableLiveData<Boolean> = MutableLiveData()

    fun getOrderDetail(obj: JsonObject) {
        getOrderDetails(obj)
    }

    private fun getOrderDetails(obj_: JsonObject) {
        // This must run on the main thread, because setting LiveData.value checks for it.
        loading.value = true
        disposable.addAll(
            amsService.orderDetails(
                NewSharedPreference.getInstance().getString(Constants.getOrderDetailsApi),
                obj_
            )
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerMyOrdersModel>() {
                    // loading is lowered before orderDetails is set, so an observer reacting to
                    // orderDetails already sees loading as false.
                    override fun onSuccess(t: CustomerMyOrdersModel) {
                        try {
                            loading.value = false
                            orderDetails.value = t
                            Log.e("OrderDetailsApi","hit")
                        } catch (e: Exception) {
                            Log.e("OrderDetailsApi",e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("OrderDetailsApiFail",e.toString())
                    }
                })
        )
    }
}
