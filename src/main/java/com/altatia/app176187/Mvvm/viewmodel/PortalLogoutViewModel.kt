/*
 * Sends a portal logout request, given as a raw Gson JsonObject, through AmsServices and reports
 * the response and loading state as LiveData. getPortalLogout forwards to getLogout, which raises
 * loading and then subscribes. The request runs on a new thread, the callbacks run on the main
 * thread, and the subscription is kept in a CompositeDisposable.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalLogoutResponse
import com.altatia.app176187.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class PortalLogoutViewModel : ViewModel() {

    val logoutResponse         = MutableLiveData<PortalLogoutResponse>()

    private val amsService: AmsServices =  AmsServices()
    private  val disposable    =  CompositeDisposable()

    val loading                =  MutableLiveData<Boolean>()
    val error                  =  MutableLiveData<Boolean>()

    /**
     * The JsonObject is passed on unchanged, so the caller decides every field the logout request
     * carries.
     */
    fun getPortalLogout(object_: JsonObject)
    {
        getLogout(object_)
    }

    private fun getLogout(jsonObject: JsonObject) {

        loading.value = true

        disposable.addAll(amsService.portalLogout(jsonObject)

            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribeWith(object : DisposableSingleObserver<PortalLogoutResponse>() {

                override fun onSuccess(t: PortalLogoutResponse) {

                    try {


                        // loading is cleared before the response is posted, so an observer of
                        // logoutResponse already sees loading as false.
                        loading.value = false
                        logoutResponse.value = t

                        Log.e("PortalLogoutApi","hit")

                    } catch (e: Exception) {

                        Log.e("PortalLogoutApi",e.toString())

                    }
                }

                // logoutResponse is left unchanged here, so observers see a failure only as
                // loading turning false.
                override fun onError(e: Throwable) {

                    loading.value    =  false

                    Log.e("PortalLogoutApiFail",e.toString())

                }
            })
        )
    }
}
