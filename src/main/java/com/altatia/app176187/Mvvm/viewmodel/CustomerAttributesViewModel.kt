/*
 * Fetches product attributes through AmsServices on a new thread. On the main thread it then saves
 * them as JSON in NewSharedPreference and posts them to a LiveData that views observe. Failures
 * are only logged, so observers get no new value and keep the previous list.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.altatia.app176187.Mvvm.model.CustomerExtraData
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * The store's product attributes. They are also cached as JSON under "responseAttributesData",
 * where the order details read them.
 */
class CustomerAttributesViewModel : ViewModel() {

    private val attributesResponse = MutableLiveData<List<CustomerExtraData>>()
    private val amsService = AmsServices()
    private val disposable = CompositeDisposable()

    /**
     * Exposed read-only, so only this class sets values.
     */
    fun getAttributesResponse(): LiveData<List<CustomerExtraData>> = attributesResponse

    fun fetchAttributesData(value: String) {
        disposable.add(
            amsService.getAttributes(value).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<List<CustomerExtraData>>() {
                    override fun onSuccess(t: List<CustomerExtraData>) {
                        // Saved before the LiveData update, so an observer that reads the cached
                        // JSON sees the new list. NewSharedPreference.init must already have run.
                        NewSharedPreference.getInstance().putString("responseAttributesData", Gson().toJson(t))
                        attributesResponse.value = t
                    }

                    override fun onError(e: Throwable) {
                        Log.e("AttributesApiFail", e.toString())
                    }
                }))
    }

    override fun onCleared() {
        // clear disposes pending requests, so no callback touches the LiveData after the ViewModel
        // is gone.
        disposable.clear()
    }
}
