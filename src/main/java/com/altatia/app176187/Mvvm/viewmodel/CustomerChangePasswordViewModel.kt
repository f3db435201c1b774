/*
 * Sends a password change request and reports the server reply, a loading flag and an error flag
 * through LiveData. fetchChngPassResponse only forwards to changePass. changePass packs the three
 * strings into a request body and posts it to the URL stored in shared preferences. It handles the
 * result on the main thread. Each call starts an independent request whose subscription is kept in
 * disposable.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.request.CustomerChangePasswordRequest.CustomerChangePasswordRequest
import com.altatia.app176187.Mvvm.model.response.CustomerChangePasswordResponse.CustomerChangePasswordResponse
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerChangePasswordViewModel : ViewModel() {
    val passwordResponse = MutableLiveData<CustomerChangePasswordResponse>()
    private val amsService = AmsServices()
    private val disposable = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    /**
     * Only ever set to true here; nothing resets it, so after one failure it stays true for the
     * life of this ViewModel.
     */
    val error = MutableLiveData<Boolean>()


    fun fetchChngPassResponse(
        old_pass: String,
        new_pass: String,
        cnfrm_pass: String,
    ){
        changePass(
            old_pass,
            new_pass,
            cnfrm_pass,
        )
    }

    private fun changePass(
        old_pass: String,
        new_pass: String,
        cnfrm_pass: String,
    ){

        // Arguments are positional, so the old, new and confirm order must match the request
        // class's constructor or the fields are swapped.
        val request = CustomerChangePasswordRequest(
            old_pass,
            new_pass,
            cnfrm_pass,
        )

        // Set before subscribing, so observers see loading before the network thread starts.
        loading.setValue(true)
        disposable.addAll(
            amsService.changePassword(NewSharedPreference.getInstance().getString(Constants.getUserChangePasswordApi), request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerChangePasswordResponse>() {
                    override fun onSuccess(t: CustomerChangePasswordResponse) {
                        try {
                            // The reply is published before loading turns false, so an observer
                            // reacting to the reply still sees loading true.
                            passwordResponse.setValue(t)
                            loading.setValue(false)
                            Log.e("ChangePassApi", "hit")
                        } catch (e: Exception) {
                            // Catches exceptions raised by observers during the synchronous
                            // setValue dispatch; loading then stays true because its reset comes
                            // after.
                            Log.e("ChangePassApi", e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        // error is raised before loading clears, so an observer of loading can
                        // already read the error state when the spinner stops.
                        error.setValue(true)
                        loading.setValue(false)
                        Log.e("ChangePassApiFail", e.toString())
                    }

                })
        )
    }


}
