/*
 * Fetches the customer's reward-redeem data and caches it as JSON in shared preferences instead of
 * publishing it through LiveData. The public entry method hands off to a private fetch, which
 * reads the endpoint from preferences, runs the request on a new thread and handles the single
 * result back on the main thread. The loading flag goes true when the request starts and false on
 * success or on error.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.altatia.app176187.Mvvm.model.response.Rewards.RewardRedeem
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class RewardViewModel : ViewModel() {

    val _rewardRedeem = MutableLiveData<RewardRedeem>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    fun _reedemRewardData() {
        fetchRewardRedeemData()
    }

    private fun fetchRewardRedeemData() {
        loading.value = true
        // The endpoint comes from preferences under Constants.customerRewardsSettingApi, so that
        // key must be stored before this runs. Main-thread observation lets the callbacks assign
        // LiveData values directly.
        disposable.addAll(amsService.getRedeemData(NewSharedPreference.getInstance().getString(Constants.customerRewardsSettingApi))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<RewardRedeem>() {
                    override fun onSuccess(value: RewardRedeem) {
                        try {
                            val json=Gson().toJson(value)
                            // Readers get the result by parsing this key's Gson JSON back into
                            // RewardRedeem.
                            NewSharedPreference.getInstance().putString("CustomerRewardRedeemModel",json)
                            loading.value = false
                            Log.e("RewardApi","hit")
                        }
                        catch (ex:Exception)
                        {
                            Log.e("RewardApi",ex.toString())
                        }
                    }
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("RewardApiFail",e.toString())
                    }
                }))
    }
}
