/*
 * Loads the customer's orders, publishes them as a list and also caches them in
 * NewSharedPreference. Two public methods, one for the first load and one for scrolling, lead to
 * private methods with identical bodies. Each raises loading and calls getMyOrders with the
 * caller's string. Back on the main thread, it records a load flag, publishes the list and stores
 * it as JSON. Because the scroll path also assigns myOrdersResponse, each reply replaces the
 * published list rather than adding to it.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.altatia.app176187.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersModel
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerMyOrdersViewModel : ViewModel() {

    val myOrdersResponse = MutableLiveData<List<CustomerMyOrdersModel>>()
    private val amsService = AmsServices()
    private val disposable = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val errorLoading: MutableLiveData<Boolean> = MutableLiveData()

    fun fetchMyOrders(value_: String) {
        myOrders(value_)
    }
    fun fetchMyOrdersScroll(value_: String) {
        myOrdersScroll(value_)
    }

    /**
     * The caller's string goes straight to getMyOrders; nothing here adds a URL or parameters to
     * it.
     */
    private fun myOrders(value_: String) {

        loading.value = true

        disposable.addAll(
            amsService.getMyOrders(value_).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<List<CustomerMyOrdersModel>>() {
                    override fun onSuccess(t: List<CustomerMyOrdersModel>) {
                        try {
                            // The flag under Constants.isLoadStatus is written before the list is
                            // published. A throw from this write skips both LiveData updates and
                            // the loading reset.
                            NewSharedPreference.getInstance().putString(Constants.isLoadStatus,"1")
                            myOrdersResponse.value = t
                            loading.value = false
                            // The list is serialized with Gson and saved under the literal key
                            // responseOrdersData, overwriting the previous copy each time; an
                            // empty list is saved as [].
                            val  json = Gson().toJson(t)
                            NewSharedPreference.getInstance().putString("responseOrdersData",json)
                            Log.e("MyOrdersApi","hit")
                        }
                        catch (e:Exception){
                            Log.e("MyOrdersApi",e.toString())
                        }
                    }

                    // A failed load leaves the last published list, the load flag and the cached
                    // JSON untouched.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("MyOrdersApiFail",e.toString())
                    }
                }))
    }
    private fun myOrdersScroll(value_: String) {

        loading.value = true

        disposable.addAll(
            amsService.getMyOrders(value_).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<List<CustomerMyOrdersModel>>() {
                    // This is the same handling as the first-load path, including the flag and the
                    // cache write, so later readers of the cache cannot tell which path filled it.
                    override fun onSuccess(t: List<CustomerMyOrdersModel>) {
                        try {
                            NewSharedPreference.getInstance().putString(Constants.isLoadStatus,"1")
                            myOrdersResponse.value = t
                            loading.value = false
                            val  json = Gson().toJson(t)
                            NewSharedPreference.getInstance().putString("responseOrdersData",json)
                            Log.e("MyOrdersApi","hit")
                        }
                        catch (e:Exception){
                            Log.e("MyOrdersApi",e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("MyOrdersApiFail",e.toString())
                    }
                }))
    }
}
