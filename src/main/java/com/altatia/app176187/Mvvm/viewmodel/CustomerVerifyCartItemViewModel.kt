/*
 * Sends a caller-built JSON object to the cart-verification endpoint stored under
 * Constants.getVerifyCartItemApi. It publishes the parsed VerifyCartItem through
 * verifyCartResponse. The request runs on a new thread, its result is observed on the main thread,
 * and the subscription is held in a CompositeDisposable.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.altatia.app176187.Mvvm.model.response.CustomerVerifyCart.VerifyCartItem
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerVerifyCartItemViewModel : ViewModel() {
    val verifyCartResponse = MutableLiveData<VerifyCartItem>()
    private val amsService = AmsServices()
    private val disposable = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()

    /**
     * The JsonObject goes to amsService unchanged, so the caller alone decides its shape.
     */
    fun verifyCartItem(jsonObject:JsonObject){
        _verifyCartItem(jsonObject)
    }
    private fun _verifyCartItem(jsonObject:JsonObject) {
        // loading is set with setValue, so verifyCartItem must be called from the main thread.
        loading.value = true
        disposable.addAll(
            amsService.verifyCartItem(NewSharedPreference.getInstance().getString(Constants.getVerifyCartItemApi),jsonObject)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<VerifyCartItem>() {
                    override fun onSuccess(t: VerifyCartItem) {
                        try {
                            loading.value = true
                            verifyCartResponse.value=t
                            Log.e("VerifyCartItemApi", "hit")
                        } catch (e: Exception) {
                            Log.e("VerifyCartItemApi", e.toString())

                        }
                    }

                    // verifyCartResponse keeps its previous value when the call fails.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("VerifyCartItemApiFail", e.toString())

                    }
                })
        )
    }
}
