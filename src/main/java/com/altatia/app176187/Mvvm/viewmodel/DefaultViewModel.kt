/*
 * Each defaultData call starts one request for the store's default data. The request subscribes on
 * a new thread, is observed on the main thread, and is kept in a CompositeDisposable. The error
 * handler also tries to read an HTTP error body as a DataStore; parse problems there are only
 * logged.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import okhttp3.ResponseBody

/**
 * Fetches store data with no stored URL or body. A successful result is cached as JSON under
 * "responseDefaultModel" and then published to storeDataModel; a failure sets the defaultFail flag
 * and defaultLoadError.
 */
class DefaultViewModel : ViewModel() {
    val storeDataModel = MutableLiveData<DataStore>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    fun defaultData(){
        fetchDefaultData()
    }


    /**
     * loading is set with setValue, so defaultData must be called on the main thread.
     */
    private fun fetchDefaultData() {
        loading.value = true
        disposable.addAll(
            amsService.getDefaultData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<DataStore>() {
                    override fun onSuccess(value: DataStore) {
                        try {
                            val responseDefault =   Gson().toJson(value)
                            // The cache is written before storeDataModel is set, so an observer
                            // that reads the cache in its callback sees this result.
                            NewSharedPreference.getInstance().putString("responseDefaultModel", responseDefault)
                            storeDataModel.value = value
                            loading.value = true
                            Log.e("DefaultApi", "hit")
                        } catch (e: Exception) {
                            Log.e("DefaultApi", e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = true
                        // A failed setup is flagged for NewMainActivity, which opens DefaultFailActivity.
                        NewSharedPreference.getInstance().putString(Constants.defaultFail, "1")
                        // This is set after the preference flag, so an observer of
                        // defaultLoadError can already read defaultFail as "1".
                        defaultLoadError.value = true
                        try {
                                Log.e("String",e.toString())
                            // Only HTTP errors from Retrofit carry an error body. Network errors
                            // and other failures skip this block.
                            if (e is HttpException) {
                                // errorBody may be null, and string() consumes the body, so it can
                                // be read only once.
                                val body: ResponseBody? = e.response()?.errorBody()

                                val adapter: TypeAdapter<DataStore> = Gson().getAdapter(DataStore::class.java)

                                // Only IOException is caught here. Other exception types from
                                // parsing reach the outer catch and are logged there.
                                try {
                                    val errorParser: DataStore = adapter.fromJson(body?.string())
                                    Gson().toJson(errorParser)
                                } catch (exception: IOException) {
                                    Log.d("test", " Error in parsing")
                                }
                                loading.value = true
                            }
                        }catch (ex:Exception){
                            Log.e("ttttt",ex.toString())
                        }

                    }
                })
        )
    }

}
