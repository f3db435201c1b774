/*
 * Loads the dashboard list, caches it as JSON in NewSharedPreference and publishes it through
 * dashboardResponseModel. fetchDashBoardData forwards to the private worker. The worker reads the
 * endpoint stored under Constants.dashBoardApi, runs the call on a new thread and handles the
 * reply on the main thread.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.altatia.app176187.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class DashboardViewModel : ViewModel() {

    /**
     * This holds the whole list from the last successful load, published exactly as received.
     */
    val dashboardResponseModel = MutableLiveData<List<DashboardResponseModel>>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    fun fetchDashBoardData(){
        fetchDashboardData()
    }

    private fun fetchDashboardData() {
        loading.value = true
        disposable.addAll(
            amsService.getDashboardData( NewSharedPreference.getInstance().getString(Constants.dashBoardApi))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<DashboardResponseModel>>() {
                    override fun onSuccess(value: List<DashboardResponseModel>) {
                        try {
                            // Gson serializes the whole list. Later reads of responseDashBoardData
                            // get this string back.
                            val dashboardResponseModelString = Gson().toJson(value)
                            // The key is first blanked and then overwritten with the JSON on the
                            // next line, so after a success it holds the latest list.
                            NewSharedPreference.getInstance().putString("responseDashBoardData","")
                            NewSharedPreference.getInstance().putString("responseDashBoardData", dashboardResponseModelString)
                            // The cache is written before observers are notified, so an observer
                            // that reads the preference sees the new data.
                            dashboardResponseModel.value = value
                            loading.value = true
                            Log.e("DashboardApi", "hit")
                        } catch (e: Exception) {
                            Log.e("DashboardApi", e.toString())
                        }
                    }

                    // On failure the cached JSON from an earlier success stays in place.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("DashboardApiFail", e.toString())
                    }
                })
        )
    }
}
