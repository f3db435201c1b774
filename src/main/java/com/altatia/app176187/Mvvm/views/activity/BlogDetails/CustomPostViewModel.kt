/*
 * Loads one custom blog post for the details screen and exposes it to observers through LiveData.
 * The public fetCustomPostData forwards the key to FetchCustomPostData. That method raises
 * loading, subscribes to AmsServices on a new thread and adds the subscription to the
 * CompositeDisposable. On success the post is published and loading is cleared; on error only
 * loading is cleared and the error is logged.
 */
package com.altatia.app176187.Mvvm.views.activity.BlogDetails

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.altatia.app176187.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomPostViewModel() : ViewModel() {

    /**
     * Null until the first success; a later failed request leaves the previous post in place.
     */
    val customPostResponseModel = MutableLiveData<BlogListResponseModel>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    /* LiveData triggered to indicate that the communication is working */
    val loading = MutableLiveData<Boolean>()
    val errorLoading = MutableLiveData<Boolean>()

    fun fetCustomPostData(value_: String) {
        FetchCustomPostData(value_)
    }

    private fun FetchCustomPostData(value_: String) {

        // Set before subscribing so observers see the busy state for the whole request; each
        // callback resets it.
        loading.value = true
        // The request runs on a fresh thread, but results come back on the main thread because
        // setting LiveData.value from another thread throws.
        disposable.addAll(
            amsService.getCustomPostData(value_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<BlogListResponseModel>() {

                     override fun onSuccess(t: BlogListResponseModel) {
                        try {
                            // Cleared first so that an exception in the lines below still leaves
                            // loading false.
                            loading.value = false
                            customPostResponseModel.value = t
                            // Either !! throws if the post has no title; the catch keeps that
                            // inside this callback, and the post is already published by then.
                            Log.e(
                                "CustomPostResponse",
                                customPostResponseModel.value!!.title!!.rendered.toString()
                            )
                        } catch (e: Exception) {
                            Log.e("CustomPostResponse1", e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {

                        loading.value = false
                        Log.e(
                            "CustomPostError",
                            e.toString()
                        )
                    }

                })
        )
    }

}
