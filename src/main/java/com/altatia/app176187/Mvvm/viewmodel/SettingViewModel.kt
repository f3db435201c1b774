/*
 * Loads the customer setting list, publishes it through customerSettingModel and also stores it as
 * JSON in shared preferences. fetchSetingData is the public entry and forwards to a private
 * method, which reads the endpoint from preferences, subscribes on a new thread and receives the
 * result on the main thread. The loading flag goes true at the start and false on either success
 * or error.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.altatia.app176187.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class SettingViewModel : ViewModel() {

    val customerSettingModel = MutableLiveData<List<SettingResponse>>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    fun fetchSetingData() {
        FetchSettingData()
    }

    private fun FetchSettingData() {
        loading.value = true
        // The request URL comes from preferences under Constants.getCustomerSettingApi, so that
        // key has to be filled first. Main-thread observation is what allows the plain value
        // assignments in the callbacks.
        disposable.addAll(amsService.getSettingData(NewSharedPreference.getInstance().getString(Constants.getCustomerSettingApi))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<SettingResponse>>() {
                    override fun onSuccess(value: List<SettingResponse>) {
                        try {
                            loading.value = false
                            customerSettingModel.value = value
                            val json = Gson().toJson(value)
                            // The list goes two ways: to LiveData for current observers, and as
                            // Gson JSON under responseSettingData for later reads from
                            // preferences.
                            NewSharedPreference.getInstance().putString("responseSettingData", json)
                            Log.e("checkss1",NewSharedPreference.getInstance().getString(""))
                        } catch (ex: Exception) {
                            Log.e("checkss23",ex.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("checkss13",e.toString())
                    }
                }))
    }
}
