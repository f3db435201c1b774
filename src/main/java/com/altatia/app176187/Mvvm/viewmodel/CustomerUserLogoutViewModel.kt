/*
 * Sends a logout request and publishes the server's reply, typed as the user details model, to
 * LiveData observers. fetchLogoutData forwards to userLogout. userLogout sets loading, calls the
 * endpoint stored under Constants.logoutApi with no request object, and keeps the subscription in
 * a CompositeDisposable.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.response.UserDetails.CustomerUserDetailsModel
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * On success this class publishes the reply through logoutResponse and sets loading.
 */
class CustomerUserLogoutViewModel : ViewModel() {
    var logoutResponse = MutableLiveData<CustomerUserDetailsModel>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultError = MutableLiveData<Boolean>()

    fun fetchLogoutData(value_: String){
        userLogout(value_)
    }

    /**
     * This must be called on the main thread, because loading is set with setValue before the
     * request starts. observeOn brings the response back to the main thread.
     */
    private fun userLogout(value_: String) {
        loading.value = true
        disposable.addAll(
            amsService.getUserLogout(NewSharedPreference.getInstance().getString(Constants.logoutApi))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerUserDetailsModel>() {
                    override fun onSuccess(t: CustomerUserDetailsModel) {
                        try {
                            logoutResponse.value = t
                            loading.value = false
                            Log.e("LogOutApi", "hit")
                        } catch (e: Exception) {
                            Log.e("LogOutApi1", e.toString())
                        }
                    }

                    // A failed logout leaves logoutResponse untouched, so observers get no signal
                    // except loading becoming false.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("LogOutApiFail", e.toString())
                    }
                })
        )
    }
}
