/*
 * Loads the related products for a product id and a page of that product's reviews from
 * AmsServices. Each load is a Single subscribed on a new thread and observed on the main thread.
 * Each result is posted to its own LiveData, with loading toggled around the request. The two
 * loads share loading, so when both run together it turns false when the first of them finishes.
 * apiStatus is set to true only after reviews load successfully, and defaultLoadError is not set
 * anywhere in this class.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductReviewsResponseModel
import com.altatia.app176187.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerRelatedProductListViewModel : ViewModel() {
    val _relatedProductResponseViewModel = MutableLiveData<List<ProductResonseModel>>()
    /**
     * Receives one page of reviews, chosen by the page and perPage arguments of the last reviews
     * load.
     */
    val _reviewsProductResponseViewModel = MutableLiveData<List<ProductReviewsResponseModel>>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, on a successful reviews load; a failed load leaves it as it was.
     */
    val apiStatus = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    fun _relatedProductLoadData(_relatedProductId: String) {
        fetchCategoryRelatedProductData(_relatedProductId)
    }

    /**
     * page, perPage and productId are forwarded unchanged as strings. No parsing or range check
     * happens here, so the service receives them exactly as given.
     */
    fun _reviewsProductLoadData(page: String, perPage: String, productId: String) {
        fetchProductReviesData(page, perPage, productId)
    }


    private fun fetchCategoryRelatedProductData(_relatedProductId: String) {
        loading.value = true
            disposable.addAll(
                amsService.getCustomerRelatedProductData(
                    _relatedProductId
                )

                    .subscribeOn(
                        Schedulers.newThread()
                    )

                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )

                    .subscribeWith(object : DisposableSingleObserver<List<ProductResonseModel>>() {
                        override fun onSuccess(relatedProducts: List<ProductResonseModel>) {
                            try {
                                // loading is cleared before the list is posted, so observers of
                                // the list already see loading as false.
                                loading.value = false
                                try {
                                    _relatedProductResponseViewModel.value =
                                        relatedProducts

                                    // Logs the LiveData object itself, not the list it holds.
                                    Log.e("checkProduct", _relatedProductResponseViewModel.toString())
                                } catch (e: Exception) {
                                    Log.e("checkProduct1", e.toString())
                                }


                            } catch (e: Exception) {
                                Log.e("checkProduct2", e.toString())
                            }
                        }

                        // A failure only clears loading and logs the error; the previous
                        // related-product list stays in the LiveData.
                        override fun onError(e: Throwable) {
                            loading.value = false
                            Log.e("checkProduct3", e.toString())
                        }
                    })
            )
    }


    private fun fetchProductReviesData(page: String, perPage: String, productId: String) {
        loading.value = true
        disposable.addAll(
            amsService.getCustomerReviesProductData(
                page, perPage,
                productId
            )

                .subscribeOn(
                    Schedulers.newThread()
                )

                .observeOn(
                    AndroidSchedulers.mainThread()
                )

                .subscribeWith(object : DisposableSingleObserver<List<ProductReviewsResponseModel>>() {
                    override fun onSuccess(reviews: List<ProductReviewsResponseModel>) {
                        try {
                            loading.value = false
                            // Set before the reviews are posted, so an observer of apiStatus runs
                            // while _reviewsProductResponseViewModel still holds the previous
                            // page.
                            apiStatus.value = true
                            try {
                                _reviewsProductResponseViewModel.value =
                                    reviews

                                Log.e("checkProductReviews", _reviewsProductResponseViewModel.toString())
                            } catch (e: Exception) {
                                Log.e("checkProduct1", e.toString())
                            }


                        } catch (e: Exception) {
                            Log.e("checkProduct2", e.toString())
                        }
                    }

                    // On failure apiStatus is left untouched, and the reviews LiveData keeps its
                    // previous page.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("checkProduct3", e.toString())
                    }
                })
        )
    }

}
