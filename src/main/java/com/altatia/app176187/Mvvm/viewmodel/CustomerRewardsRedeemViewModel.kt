/*
 * Submits a reward redemption as a JsonObject to AmsServices on a new thread, observes the result
 * on the main thread and posts the returned list to customerRewardRespnse. loading is true while
 * the request is pending. An HTTP error body is turned into a one-element list on the same
 * LiveData. Failures with no HTTP response set defaultLoadError instead.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.altatia.app176187.Mvvm.model.response.RewardRedeem.RewardRedeemResponseModel
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import okhttp3.ResponseBody

class CustomerRewardsRedeemViewModel : ViewModel() {
    /**
     * Holds either the server's list or a single parsed error body wrapped in a list.
     */
    val customerRewardRespnse = MutableLiveData<List<RewardRedeemResponseModel>>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    /**
     * orderObject is sent as given; this class neither reads nor changes it.
     */
    fun submitRewardRedeemData(orderObject: JsonObject) {
        fetchRewardsData(orderObject)
    }

    private fun fetchRewardsData(orderObject: JsonObject) {

        loading.value = true
        // The first argument is read from NewSharedPreference under
        // Constants.getEffectiveDiscountApi on each submit, so the service receives whatever was
        // stored there before the call.
        disposable.addAll(
            amsService.reedeemReward(
                NewSharedPreference.getInstance().getString(Constants.getEffectiveDiscountApi),
                orderObject
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<RewardRedeemResponseModel>>() {
                    override fun onSuccess(t: List<RewardRedeemResponseModel>) {
                        try {
                            // loading is cleared before the list is posted, so observers already
                            // see loading as false when the list arrives.
                            loading.value = false
                            customerRewardRespnse.value = t
                            Log.e("ttttt", t.toString())

                        } catch (e: Exception) {
                            Log.e("resulut", e.toString())
                        }
                    }

                    // An HTTP error body is parsed as a single RewardRedeemResponseModel and
                    // wrapped in a one-element list. Observers therefore always receive a list,
                    // and must check message and errors to detect failure. Non-HTTP failures set
                    // defaultLoadError.
                    override fun onError(e: Throwable) {
                        try {
                            Log.e("String", e.toString())
                            if (e is HttpException) {
                                // body.string() below reads the error body once. If response() or
                                // errorBody() is null, null is handed to the adapter.
                                val body: ResponseBody? = e.response()?.errorBody()
                                val adapter = Gson().getAdapter(
                                    RewardRedeemResponseModel::class.java
                                )
                                // An IOException while reading or parsing is logged, loading is
                                // still cleared below, and no list is posted. Any other exception
                                // goes to the outer catch and skips the loading update.
                                try {
                                    val errorResponse =
                                        adapter.fromJson(if (body != null) body.string() else null)
                                    Log.d(
                                        "test",
                                        " code = " + errorResponse.message + " message = " + errorResponse.errors
                                    )
                                    customerRewardRespnse.value = listOf(errorResponse)

                                } catch (ex: IOException) {
                                    Log.d("test", " Error in parsing")
                                }
                                loading.value = false
                            } else {
                                // This class only ever sets it to true and never resets it, so
                                // observers see it stay true after the first such failure.
                                defaultLoadError.value = true
                                loading.value = false
                            }
                        } catch (e: Exception) {
                            Log.e("ttttt", e.toString())
                        }
                    }
                })
        )
    }
}
