/*
 * Fetches the product category list, publishes it through LiveData and caches it as JSON in shared
 * preferences under "productCategoryResponse". categoryLoadData is the one public entry. The
 * request is an RxJava Single subscribed on a new thread and observed on the main thread, so every
 * LiveData write happens there. loading marks a request in flight, and defaultLoadError is not
 * written here.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.altatia.app176187.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerCategoryViewModel : ViewModel() {
    val customerCategoryRespnse = MutableLiveData<List<CustomerCategoryResponseModel>>()
    private val disposable= CompositeDisposable()
    private val amsService= AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError= MutableLiveData<Boolean>()

    fun categoryLoadData() {
        fetchCategoryMenuData()
    }

    private fun fetchCategoryMenuData(){
        //getting the category api url from shared pref
        loading.setValue(true)
        // The fixed query suffix is appended as-is to the stored URL, so that URL must not already
        // contain a query string or the request carries a second question mark.
        disposable.addAll(
            amsService.getCustomerMenuCatData(NewSharedPreference.getInstance().getString(Constants.customerGetAllCategoryApi)+"?category=")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CustomerCategoryResponseModel>>() {
                    override fun onSuccess(value: List<CustomerCategoryResponseModel>) {
                        try {
                            // Order matters to observers: loading becomes false before the new
                            // list arrives.
                            loading.setValue(false)
                            customerCategoryRespnse.setValue(value)
                            // A serialization or storage failure is caught here alone, so the list
                            // already handed to observers is kept.
                            try {
                                val json = Gson().toJson(value)
                                //setting Customer Category List Response in Shared Pref
                                NewSharedPreference.getInstance()
                                    .putString("productCategoryResponse",json)
                            }catch (e:Exception){
                                Log.e("check1",e.toString())
                            }
                        }catch (e:Exception){
                            // Reached when an observer throws during the synchronous setValue
                            // dispatch; the cache write is then skipped.
                            Log.e("check2",e.toString())
                        }
                    }

                    // Failure leaves the last published list untouched and only turns loading off;
                    // there is no error signal.
                    override fun onError(e: Throwable) {
                        loading.setValue(false)
                        Log.e("check3",e.toString())
                    }
                })
        )

    }
}
