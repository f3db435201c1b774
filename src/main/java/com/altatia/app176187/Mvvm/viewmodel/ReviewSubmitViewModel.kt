/*
 * Submits a product review and publishes the server's reply. submitReview passes its five fields
 * into a ReviewSubmitModel, and reviewSubmitData sends that model through AmsServices. The
 * endpoint is read from NewSharedPreference under Constants.getCustomerProductSubmitReviewApi. The
 * request runs on a new thread and its callbacks run on the main thread. loading is true while the
 * request is pending, and a successful reply goes to submitReviewResponse.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.request.ReviewSubmit.ReviewSubmitModel
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalForgetPasswordResponse
import com.altatia.app176187.Mvvm.model.response.ReviewSubmit.SubmitReviewSubmitResponse
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class ReviewSubmitViewModel : ViewModel() {


    val submitReviewResponse = MutableLiveData<SubmitReviewSubmitResponse>()
    val forgetPasswordDataModel = MutableLiveData<PortalForgetPasswordResponse>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    /**
     * Every value, rating included, is passed on as a string unchanged, with no validation here.
     */
    fun submitReview(
        product_id: String,
        rating: String,
        reviewer: String,
        reviewer_email: String,
        review: String
    ) {

        reviewSubmitData(product_id, rating, reviewer, reviewer_email, review)

    }


    private fun reviewSubmitData(
        product_id: String,
        rating: String,
        reviewer: String,
        reviewer_email: String,
        review: String
    ) {
        val model = ReviewSubmitModel(product_id,rating,reviewer,reviewer_email,review)
        loading.value = true
        // The endpoint is read from preferences on each call, so a value saved later is used by
        // the next submission.
        disposable.addAll(
            amsService.reviewSubmit(
                NewSharedPreference.getInstance()
                    .getString(Constants.getCustomerProductSubmitReviewApi), model
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SubmitReviewSubmitResponse>() {
                    override fun onSuccess(value: SubmitReviewSubmitResponse) {

                        try {
                            // The response is set before loading goes false, so an observer that
                            // reacts to loading can already read it.
                            submitReviewResponse.value = value
                            loading.value = false

                        } catch (e: Exception) {
                            Log.e("check", e.toString())
                        }

                    }

                    // A failure only clears loading and logs; submitReviewResponse keeps its last
                    // value and defaultLoadError is not set.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("checks", e.toString());


                    }
                })
        )
    }






}
