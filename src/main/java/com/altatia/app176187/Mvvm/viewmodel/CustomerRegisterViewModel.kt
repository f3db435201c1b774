/*
 * Sends a customer registration request built from eight string fields and reports the outcome
 * through LiveData. The public method forwards its arguments in the same order to a private one.
 * That method wraps them in CustomerRegisterRequestModel, sets loading and subscribes to
 * AmsServices on a new thread, with results observed on the main thread. Successes and HTTP error
 * bodies both arrive on customerRegisterResponse as CustomerRegisterResponse, while other failures
 * raise defaultLoadError.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerRegisterRequestModel
import com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerRegisterResponse
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import okhttp3.ResponseBody

class CustomerRegisterViewModel : ViewModel() {
    /**
     * Holds both real responses and HTTP error bodies parsed into the same type.
     */
    val customerRegisterResponse = MutableLiveData<CustomerRegisterResponse>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    /**
     * Arguments are passed by position all the way into CustomerRegisterRequestModel. Swapping two
     * of these same-typed strings would still compile but would fill the wrong request fields.
     */
    fun _customerRegister(
        first_name: String,
        password: String,
        last_name: String,
        email: String,
        register_type: String,
        phone: String,
        social_id: String,
        social_access_token: String
    ) {
        _customerRegisters(
            first_name,
            password,
            last_name,
            email,
            register_type,
            phone,
            social_id,
            social_access_token
        )
    }

    private fun _customerRegisters(
        first_name: String,
        password: String,
        last_name: String,
        email: String,
        register_type: String,
        phone: String,
        social_id: String,
        social_access_token: String
    ) {
        // Constructor arguments are positional, so the order here decides which value lands in
        // which field of the request.
        val customerRegisterRequestModel =
            CustomerRegisterRequestModel(
                first_name,
                password,
                last_name,
                email,
                register_type,
                phone,
                social_id,
                social_access_token
            )

        loading.value = true

        // The first argument is read from NewSharedPreference under Constants.getRegisterApi on
        // each call, so the service receives whatever was stored there before the call.
        disposable.addAll(
            amsService.getCustomerRegister(
                NewSharedPreference.getInstance().getString(Constants.getRegisterApi),
                customerRegisterRequestModel
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerRegisterResponse>() {
                    override fun onSuccess(response: CustomerRegisterResponse) {
                        try {

                            // Setting the value dispatches synchronously to active observers, so
                            // they run while loading is still true; loading is cleared on the next
                            // line.
                            customerRegisterResponse.value = response
                            loading.value = false
                            Log.e("SignUpApi", customerRegisterResponse.toString())

                        } catch (e: Exception) {
                            Log.e("SignUpApi", e.toString())
                        }
                    }

                    // Only an HttpException reaches customerRegisterResponse. Its error body is
                    // parsed as a CustomerRegisterResponse and posted to the same LiveData as a
                    // success, so observers must check message and error to tell the two apart.
                    // Other failures, such as no network, set defaultLoadError instead.
                    override fun onError(e: Throwable) {
                        try {
                            Log.e("String", e.toString())
                            if (e is HttpException) {
                                // A non-2xx response with a JSON body is read here. If response()
                                // or errorBody() is null, null is handed to the adapter.
                                val body: ResponseBody? = e.response()?.errorBody()
                                val adapter = Gson().getAdapter(
                                    CustomerRegisterResponse::class.java
                                )
                                // Only IOException is caught here, so after an IOException while
                                // reading or parsing, loading is still cleared below. Any other
                                // exception jumps to the outer catch and skips the rest of this
                                // block.
                                try {
                                    val errorResponse =
                                        adapter.fromJson(if (body != null) body.string() else null)
                                    Log.d(
                                        "test",
                                        " code = " + errorResponse.message + " message = " + errorResponse.error
                                    )
                                    // Replaces any earlier value, including a prior success, so
                                    // observers see only the latest outcome.
                                    customerRegisterResponse.value = errorResponse

                                } catch (ex: IOException) {
                                    Log.d("test", " Error in parsing")
                                }
                                loading.value = false
                            } else {
                                // This class only ever sets it to true and never resets it, so
                                // observers see it stay true after the first failure that is not
                                // an HttpException.
                                defaultLoadError.value = true
                                loading.value = false
                            }
                        } catch (e: Exception) {
                            Log.e("ttttt", e.toString())
                        }
                    }
                }
                )
        )
    }
}
