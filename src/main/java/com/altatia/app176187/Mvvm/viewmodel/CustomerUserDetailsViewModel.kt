/*
 * Loads and saves the customer's profile over the network and hands each reply to the UI through
 * LiveData. Each public method forwards to a private worker. The worker sets loading, builds the
 * call with a URL read from NewSharedPreference, runs it on a new background thread and observes
 * it on the main thread. On success its observer publishes the reply and clears loading; on
 * failure it only clears loading and logs. Both workers keep their subscriptions in one
 * CompositeDisposable.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.request.EditProfile.CustomerEditProfileRequest
import com.altatia.app176187.Mvvm.model.response.UserDetails.Billing
import com.altatia.app176187.Mvvm.model.response.UserDetails.CustomerUserDetailsModel
import com.altatia.app176187.Mvvm.model.response.UserDetails.Shipping
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * userDetails carries the fetched profile and savedUserDetails carries the profile returned after
 * an edit, so observers of one are not triggered by the other.
 */
public class CustomerUserDetailsViewModel : ViewModel() {

    val userDetails = MutableLiveData<CustomerUserDetailsModel>()
    val savedUserDetails = MutableLiveData<CustomerUserDetailsModel>()
    private val amsService = AmsServices()
    private val disposable = CompositeDisposable()
    /**
     * Both requests share this flag. It becomes true when either one starts and false when any one
     * of them finishes, so with a fetch and a save in flight it turns false as soon as the first
     * one ends.
     */
    val loading = MutableLiveData<Boolean>()
    val defaultError = MutableLiveData<Boolean>()

    fun fetchUserDetails(value_: String){
            fetchUserDetails_(value_)
    }

    fun sendUserDetails(fName: String,lName:String,biling: Billing,shipping: Shipping,mataData: ArrayList<String>){
        sendUserDetails_(fName,lName,biling,shipping,mataData)
    }


    private fun sendUserDetails_(fName: String,lName:String,biling: Billing,shipping: Shipping,mataData: ArrayList<String>) {


        // The constructor takes the arguments in this order: first name, last name, billing,
        // shipping, then the metadata list.
        val request = CustomerEditProfileRequest(fName,lName,biling,shipping,mataData)

        // This is set synchronously, before subscribing. LiveData.setValue must run on the main
        // thread, so sendUserDetails has to be called from there.
        loading.value = true
        // The endpoint is looked up under Constants.getUserProfileApi on every call, so a URL
        // stored later takes effect on the next save.
        disposable.addAll(
            amsService.sendProfileData(NewSharedPreference.getInstance().getString(Constants.getUserProfileApi),request )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerUserDetailsModel>() {
                    override fun onSuccess(t: CustomerUserDetailsModel) {
                        // Assigning a LiveData value runs its active observers synchronously, so
                        // an exception thrown by one of them is caught here and logged.
                        try {
                            savedUserDetails.value = t
                            loading.value = false
                            Log.e("EditProfileApi", "hit")
                        } catch (e: Exception) {
                            Log.e("EditProfileApi", e.toString())
                        }
                    }

                    // On failure savedUserDetails keeps its last value; only loading changes.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("EditProfileApiFail", e.toString())
                    }
                })
        )


}

    /**
     * The request reads its URL from Constants.getUserProfileDetailsApi in NewSharedPreference.
     * The result goes to userDetails, not savedUserDetails.
     */
    private fun fetchUserDetails_(value_: String) {

        loading.value = true
        // Each call subscribes on its own new thread. If two fetches overlap, both publish to
        // userDetails and the one that answers last wins.
        disposable.addAll(
            amsService.getUserDetails(NewSharedPreference.getInstance().getString(Constants.getUserProfileDetailsApi) )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerUserDetailsModel>() {
                    override fun onSuccess(t: CustomerUserDetailsModel) {
                        try {
                            userDetails.value = t
                            loading.value = false
                            Log.e("UserDetailsApi", "hit")
                        } catch (e: Exception) {
                            Log.e("UserDetailsApi", e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("UserDetailsApiFail", e.toString())
                    }
                })
        )
    }
}
