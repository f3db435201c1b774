/*
 * Fetches star-rating data for the given values string from AmsServices on a new thread and
 * delivers it on the main thread to starRatingsResponse, with loading true while the request is
 * pending.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.CustomerProductRatingResponse
import com.altatia.app176187.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerProductRatingsViewModel : ViewModel() {
    val starRatingsResponse = MutableLiveData<CustomerProductRatingResponse>()
    private val amsService = AmsServices()
    private val disposable = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()

    /**
     * values is passed through unchanged; no parsing or check happens in this class.
     */
    fun getStarRatingData(values: String) {
        getStarRating(values)
    }

    private fun getStarRating(values: String) {
        loading.value = true
        disposable.addAll(
            amsService.getRatingStars(values)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerProductRatingResponse>() {
                    override fun onSuccess(t: CustomerProductRatingResponse) {
                        try {
                            // loading is cleared before the response is posted, so observers of
                            // starRatingsResponse already see loading as false.
                            loading.value = false
                            starRatingsResponse.value = t
                            Log.e("StartRatingApi", "hit")
                        } catch (e: Exception) {
                            Log.e("StartRatingApi", e.toString())
                        }
                    }

                    // A failure is logged and clears loading. Neither starRatingsResponse nor
                    // error is touched, so error is never set by this class.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("StartRatingApiFail", e.toString())
                    }

                })
        )
    }
}
