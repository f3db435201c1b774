/*
 * Requests a taxonomy list for a caller-given value and publishes it through
 * taxonomyResponseModel. The public method forwards to a private fetch that calls the service on a
 * new thread and handles the single result on the main thread, where LiveData can be set directly.
 * loading is set true before the request and false on success or error. Nothing is written to
 * shared preferences.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.altatia.app176187.Mvvm.services.AmsServices
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class TaxnomyCategoies : ViewModel() {
    val blogListResponseModel = MutableLiveData<List<BlogListResponseModel>>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()
    val taxonomyResponseModel = MutableLiveData<List<BlogListResponseModel>>()

    fun fetchTaxonomyList(value_:String) {
        FetchTaxonomyList(value_)
    }

    private fun FetchTaxonomyList(value_: String) {
        loading.value = true
        // value_ is passed to getTaxonomyList unchanged.
        disposable.addAll(amsService.getTaxonomyList(value_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>() {
                    override fun onSuccess(t: List<BlogListResponseModel>) {
                        try
                        {
                            loading.value = false
                            taxonomyResponseModel.value = t
                            // The log reads the slug of the first element. For an empty list this
                            // throws IndexOutOfBoundsException, which the catch below prints and
                            // logs. By then loading and taxonomyResponseModel have already been
                            // set.
                            Log.e("TaxonomyResponse", taxonomyResponseModel.value!![0].slug.toString())
                        }
                        catch (ex: Exception)
                        {
                      ex.printStackTrace()
                        Log.e("TaxonomyResponse1",ex.toString())
                        }
                    }
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("TaxonomyResponseError", e.toString())
                    }
                }))
    }
}
