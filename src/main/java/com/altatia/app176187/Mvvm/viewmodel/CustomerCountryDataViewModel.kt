/*
 * Fetches the country list from a URL held in shared preferences and publishes it through
 * countryResponse. It also caches the list as JSON under "responseCountryData". fetchCountryData
 * delegates to countryData, which runs the request on a new thread and delivers results on the
 * main thread, where the LiveData writes must happen. loading is true while the request is
 * pending, and error is not written here.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.altatia.app176187.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerCountryDataViewModel : ViewModel() {
    val countryResponse= MutableLiveData<List<CustomerCountryDataResponse>>()
    private val amsService= AmsServices()
    private val disposable= CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val error= MutableLiveData<Boolean>()

    fun fetchCountryData(value_: String){
        countryData(value_)
    }

    private fun countryData(value_: String){
        loading.setValue(true)
        disposable.addAll(
            amsService.getCountryData(NewSharedPreference.getInstance().getString(Constants.getCountryApi))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :DisposableSingleObserver<List<CustomerCountryDataResponse>>(){
                    override fun onSuccess(t: List<CustomerCountryDataResponse>) {
                        try {
                            // The list is published before loading turns off, so observers
                            // reacting to the data still see loading true.
                            countryResponse.setValue(t)
                            loading.setValue(false)

                            //caching the country list in shared pref
                            val json= Gson().toJson(t)
                            NewSharedPreference.getInstance()
                                .putString("responseCountryData",json)

                            Log.e("CountryApi","hit")
                        }catch (e:Exception){
                            Log.e("CountryApi",e.toString())
                        }
                    }

                    // On failure the previous list and cache stay as they were and only loading
                    // changes.
                    override fun onError(e: Throwable) {
                        loading.setValue(false)
                        Log.e("CountryApiFail",e.toString())
                    }

                })
        )
    }
}
