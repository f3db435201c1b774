/*
 * Signs a customer in and turns both accepted and rejected replies into one observable
 * CustomerLoginResponse. The public method passes its five strings into a request model, which is
 * posted to the URL stored under Constants.getLoginApi after loading is raised. On success the
 * reply is published directly. On an HTTP error the error body is parsed with Gson into the same
 * type, so observers read the server's message either way. Any other failure sets defaultLoadError
 * instead. Callbacks run on the main thread, and the subscription is held in a
 * CompositeDisposable.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerLoginRegisterRequestModel
import com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerLoginResponse
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

class CustomerLoginViewModel : ViewModel() {
    val customerLoginResponse = MutableLiveData<CustomerLoginResponse>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError: MutableLiveData<Boolean> = MutableLiveData()

    fun _customerLogin(
        username: String,
        password: String,
        social_id: String,
        login_type: String,
        social_access_token: String
    ) {
        _customerLogins(username, password, social_id, login_type, social_access_token)
    }

    private fun _customerLogins(
        username: String,
        password: String,
        social_id: String,
        login_type: String,
        social_access_token: String
    ) {
        // The arguments go into the model unchanged and in this order; no field is checked or
        // defaulted here.
        val model = CustomerLoginRegisterRequestModel(
            username,
            password,
            social_id,
            login_type,
            social_access_token
        )
        // This is set on the calling thread, which must be the main thread because setting
        // LiveData.value checks for it.
        loading.value = true
        disposable.addAll(
            amsService.getCustomerLogin(
                NewSharedPreference.getInstance().getString(Constants.getLoginApi),
                model
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerLoginResponse>() {
                    override fun onSuccess(value: CustomerLoginResponse) {
                        try {
                            customerLoginResponse.value = value
                            loading.value = false
                            Log.e("UserSiginApi","hit")
                        } catch (e: Exception) {
                            Log.e("UserSiginApi", e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        try {
                            Log.e("String",e.toString())
                            // Only HTTP error responses are turned into a value. Other failures
                            // set defaultLoadError and leave customerLoginResponse unchanged.
                            if (e is HttpException) {
                                // The server's error body is parsed as a login response
                                val body = e.response()?.errorBody()
                                // A new Gson instance is built on each error. Its adapter maps the
                                // error JSON onto the same type used for success, so message and
                                // error can be read from it.
                                val adapter: TypeAdapter<CustomerLoginResponse> = Gson().getAdapter(CustomerLoginResponse::class.java)
                                try {
                                    // string() reads the whole error body. If reading or parsing
                                    // raises an IOException, it is logged and
                                    // customerLoginResponse keeps its old value.
                                    val response: CustomerLoginResponse = adapter.fromJson(body?.string())
                                    Log.d("test", " code = ${response.message} message = ${response.error}")
                                    customerLoginResponse.value = response
                                } catch (ex: IOException) {
                                    Log.d("test", " Error in parsing")
                                }

                                // This is reached whether parsing succeeded or hit an IOException,
                                // so loading drops after an HTTP error unless something outside
                                // the inner try throws.
                                loading.value = false
                            } else {
                                // A failure that is not an HTTPException has no response body to
                                // parse, so only the flag is raised and customerLoginResponse is
                                // left as it was.
                                defaultLoadError.value = true
                                loading.value = false
                            }
                        }
                        catch (e:Exception){
                            Log.e("ttttt",e.toString())
                        }

                    }
                })
        )
    }


}
