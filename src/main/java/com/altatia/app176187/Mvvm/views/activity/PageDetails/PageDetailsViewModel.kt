/*
 * Fetches page data for a string value through AmsServices and publishes the resulting list to
 * observers through LiveData. The two public entry points differ in the service call they make,
 * getPageData or getPageData_. Each runs the request on a new thread, handles the result on the
 * main thread, and adds the subscription to one shared CompositeDisposable. Failures are only
 * logged, and pagesDataResponseModel keeps its previous value.
 */
package com.altatia.app176187.Mvvm.views.activity.PageDetails

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.Title
import com.altatia.app176187.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Results reach observers through pagesDataResponseModel; loading turns true when a request starts
 * and false once it ends.
 */
class PageDetailsViewModel : ViewModel() {
    val pagesDataResponseModel = MutableLiveData<List<BlogListResponseModel>>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val loadError = MutableLiveData<Boolean>()
    /**
     * This calls getPageData; its success callback also logs the first item's rendered title.
     */
    fun fetchPageData(value_: String) {
        FetchPageData(value_)
    }

    /**
     * This calls getPageData_. Both requests write the same pagesDataResponseModel, so the last
     * one to succeed decides what observers see.
     */
    fun fetchPageData_(value_: String) {
        FetchPageData_(value_)
    }

    private fun FetchPageData_(value_: String) {
        // Assigning value directly must happen on the main thread, so these methods have to be
        // called from it.
        loading.value = true
        // observeOn switches callbacks to the main thread, which the value assignments in
        // onSuccess and onError need.
        disposable.addAll(
                amsService.getPageData_(value_)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object :
                            DisposableSingleObserver<List<BlogListResponseModel>>() {
                            override fun onSuccess(t: List<BlogListResponseModel>) {
                                try {
                                    // The data is published before loading clears, so an observer
                                    // reacting to loading false already sees the new list.
                                    pagesDataResponseModel.value = t
                                    loading.value = false
                                    Log.e("PageApi", "hit")
                                } catch (e: Exception) {
                                    Log.e("PageApi1", "error")
                                }
                            }

                            // On failure only loading changes; observers keep whatever list they
                            // had.
                            override fun onError(e: Throwable) {
                                loading.value = false
                                Log.e("PageApiFail", "fail")
                            }
                        })
        )
    }

    private fun FetchPageData(value_: String) {
        loading.value = true
        disposable.addAll(
                amsService.getPageData(value_)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object :
                            DisposableSingleObserver<List<BlogListResponseModel>>() {
                            override fun onSuccess(t: List<BlogListResponseModel>) {
                                try {
                                    // Here loading clears before the data is published, the
                                    // reverse order of FetchPageData_.
                                    loading.value = false
                                    pagesDataResponseModel.value = t
                                    // Reading back the value and its first title only feeds the
                                    // log. An empty list makes data[0] throw, and a null title
                                    // fails the !!. Both are caught below after observers already
                                    // have the list.
                                    val data: List<BlogListResponseModel> = pagesDataResponseModel.value!!
                                    val titlePage: Title = data[0].title!!
                                    Log.e("PagesReponse", titlePage.rendered.toString())
                                } catch (e: Exception) {
                                    Log.e("PagesReponse1", e.toString())
                                }
                            }

                            // On an error the list stays as it was; only loading is reset and the
                            // exception text is logged.
                            override fun onError(e: Throwable) {
                                loading.value = false
                                Log.e("PagesReponseError", e.toString())
                            }
                        })
        )
    }
}
