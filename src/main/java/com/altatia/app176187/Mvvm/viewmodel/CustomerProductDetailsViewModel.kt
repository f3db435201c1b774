/*
 * Loads one product's details and its variation list from AmsServices, each as an RxJava Single
 * that runs on a new thread and is observed on the Android main thread. Each result is posted to
 * LiveData and cached as Gson JSON in NewSharedPreference. The two public load methods only
 * forward their id to private fetch methods. Both fetches share loading, which is set true before
 * a request and false when that request succeeds or fails. So with both requests in flight, it
 * turns false as soon as either one finishes.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerProductDetailsViewModel : ViewModel() {
    /**
     * Set only after the JSON copy has been stored under "_productDetailsData". A failed request
     * leaves its previous value in place.
     */
    val _relatedProductDetailsResponseViewModel = MutableLiveData<ProductResonseModel>()
    /**
     * Receives the variation list before the list is cached, so a failure while caching does not
     * keep the list from observers.
     */
    val _attributesResponseViewModel = MutableLiveData<List<ProductResonseModel>>()
    /**
     * Holds every request subscription made by this view model.
     */
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val apiStatus = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    fun _productDetailsLoadData(_relatedProductId: String) {
        fetchProductDetailsData(_relatedProductId)
    }

    fun _productVariationListDetailsLoadData(_relatedProductId: String) {
        fetchProductVariationList(_relatedProductId)
    }

    private fun fetchProductDetailsData(_relatedProductId: String) {
        loading.value = true
        // Observing on the main thread is what lets the callbacks assign LiveData.value directly,
        // since that assignment must happen on the main thread.
        disposable.addAll(
            amsService.getCustomerProductDetailsData(
                _relatedProductId
            )

                .subscribeOn(
                    Schedulers.newThread()
                )

                .observeOn(
                    AndroidSchedulers.mainThread()
                )

                .subscribeWith(object : DisposableSingleObserver<ProductResonseModel>() {
                    override fun onSuccess(productResponse: ProductResonseModel) {
                        try {
                            loading.value = false
                            try {


                                // The cache write comes before the LiveData update. If serializing
                                // or storing throws, the inner catch logs it and observers get
                                // nothing, although loading has already been cleared.
                                val json = Gson().toJson(productResponse)
                                NewSharedPreference.getInstance().putString("_productDetailsData", json)



                                _relatedProductDetailsResponseViewModel.value =
                                    productResponse

                            } catch (e: Exception) {
                                Log.e("checkProduct1", e.toString())
                            }


                        } catch (e: Exception) {
                            Log.e("checkProduct2", e.toString())
                        }
                    }

                    // A failure updates only loading. The response LiveData keeps whatever it held
                    // before.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("checkProduct3", e.toString())
                    }
                })
        )
    }

    private fun fetchProductVariationList(productId: String) {
        loading.value = true

        disposable.addAll(amsService.getAttributesProductList(productId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<ProductResonseModel>>() {
                override fun onSuccess(variationList: List<ProductResonseModel>) {
                    try {
                        loading.value = false

                        _attributesResponseViewModel.value = variationList

                        val json = Gson().toJson(variationList)
                        // Stored under "_productAttributeData", replacing any list cached earlier
                        // for another product.
                        NewSharedPreference.getInstance().putString("_productAttributeData", json)

                    } catch (e: Exception) {
                        Log.e("checkss23", e.toString())
                    }
                }

                // Errors are not logged here; the only effect is that loading is cleared.
                override fun onError(e: Throwable) {
                    loading.value = false
                }
            })
        )
    }
}
