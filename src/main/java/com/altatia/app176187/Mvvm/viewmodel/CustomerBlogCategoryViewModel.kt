/*
 * Loads the blog category list from a URL kept in shared preferences. It publishes the list
 * through LiveData and caches it there as JSON. categoryLoadData is the only public entry and
 * starts one RxJava Single. The network work runs on a new thread and the callbacks run on the
 * main thread, where LiveData.setValue must be called. loading is true while a request is pending,
 * and defaultLoadError is not written by this class.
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

class CustomerBlogCategoryViewModel : ViewModel() {
    val customerCategoryRespnse = MutableLiveData<List<CustomerCategoryResponseModel>>()
    /**
     * Holds every request subscription; subscribeWith returns the observer, which is itself the
     * Disposable added here.
     */
    private val disposable= CompositeDisposable()
    private val amsService= AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError= MutableLiveData<Boolean>()

    fun categoryLoadData() {
        fetchCategoryMenuData()
    }

    private fun fetchCategoryMenuData(){

        //getting the blog category api url from shared pref
        loading.setValue(true)
        // Each call adds another request, so two quick calls run in parallel and the first to
        // finish sets loading to false while the second is still pending.
        disposable.addAll(
            amsService.getCustomerBlogCatData(NewSharedPreference.getInstance().getString(Constants.getAllBlogCategoryApi))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CustomerCategoryResponseModel>>() {
                    override fun onSuccess(value: List<CustomerCategoryResponseModel>) {
                        try {
                            // loading turns false before the list is published, so observers see
                            // the spinner go off first.
                            loading.setValue(false)
                            customerCategoryRespnse.setValue(value)
                            // Caching has its own try, so a Gson or storage failure is only logged
                            // and the list already published stays in place.
                            try {
                                val json = Gson().toJson(value)
                                //setting Blog Category List Response in Shared Pref
                                NewSharedPreference.getInstance()
                                    .putString("blogCategoryResponse",json)
                            }catch (e:Exception){
                                Log.e("check1",e.toString())
                            }
                        }catch (e:Exception){
                            // setValue delivers to active observers synchronously, so exceptions
                            // they throw end up here and also skip the cache write.
                            Log.e("check2",e.toString())
                        }
                    }

                    // A failure only clears loading; customerCategoryRespnse keeps its previous
                    // value and no error flag is raised.
                    override fun onError(e: Throwable) {
                        loading.setValue(false)
                        Log.e("check3",e.toString())
                    }
                })
        )
    }
}
