/*
 * Loads three kinds of side-menu data: menu items, menu categories and included pages. Each kind
 * goes into its own LiveData and its own preference key as Gson JSON. Each public method first
 * blanks its preference key, then calls a private fetch that runs the request on a new thread and
 * handles the result on the main thread. On success the key is refilled with the new JSON; on
 * error it stays an empty string. All three fetches share one loading flag, and each sets it true
 * on start and false on completion.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.altatia.app176187.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.altatia.app176187.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuIncludeRespnse
import com.altatia.app176187.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuRespnse
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class SideMenuViewModel : ViewModel() {
    val customeSideMenuResponseModel = MutableLiveData<List<CustomerSideMenuRespnse>>()
    val customerSideMenuCategoryRespnse = MutableLiveData<List<CustomerSideMenuCategoryRespnse>>()
    val customerSideMenuIncludeRespnse  = MutableLiveData<List<CustomerSideMenuIncludeRespnse>>()
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    /**
     * Clearing _menuData before the request means a reader of preferences never sees the previous
     * response while this one is pending. If the request fails, that reader sees an empty string.
     */
    fun menuLoadData(menuValue:String) {
        NewSharedPreference.getInstance().putString("_menuData", "")
        fetchSideMenuData(menuValue)
    }

    /**
     * Same clear-then-fetch pattern as menuLoadData, for the key _menuCategoryData.
     */
    fun sideMenuCatgeGoryData(menu: String){
        NewSharedPreference.getInstance().putString("_menuCategoryData","")
        fetchSideMenuCategoryData(menu)
    }

    /**
     * Same clear-then-fetch pattern, for the key _menuIncludeData.
     */
    fun sideMenuIncludeData(menu:String){
        NewSharedPreference.getInstance().putString("_menuIncludeData","")
        fetchSideMenuInclData(menu)
    }


    /**
     * menuValue goes to getSideMenuData unchanged, so the caller supplies the exact value that
     * service call expects.
     */
    private fun fetchSideMenuData(menuValue:String) {
        loading.value=true
        disposable.addAll(amsService.getSideMenuData(menuValue)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CustomerSideMenuRespnse>>() {
                    override fun onSuccess(value: List<CustomerSideMenuRespnse>) {
                        try {
                            // In each success handler here, loading is cleared before the LiveData
                            // and preference writes. It is already false if serialization throws
                            // and the catch only logs.
                            loading.value=false
                            customeSideMenuResponseModel.value = value
                            val json= Gson().toJson(value)
                            NewSharedPreference.getInstance().putString("_menuData",json)
                            Log.e("check",customeSideMenuResponseModel.toString())
                        } catch (ex: Exception) {
                             Log.e("check",ex.toString())
                        }
                    }
                    override fun onError(e: Throwable) {
                        loading.value=false
                        Log.e("checks",e.toString())
                    }
                }))
    }



    private fun fetchSideMenuCategoryData(menu: String) {
        loading.value=true
        // This fetch builds its URL: it reads the base from preferences under
        // Constants.customerGetAllCategoryApi and appends the query "?type=menu". A stored base B
        // therefore requests B?type=menu, so the stored base must not already carry a query
        // string.
        disposable.addAll(amsService.getSideMenuCatData(NewSharedPreference.getInstance().getString(Constants.customerGetAllCategoryApi)+"?type=menu")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CustomerSideMenuCategoryRespnse>>() {
                    override fun onSuccess(value: List<CustomerSideMenuCategoryRespnse>) {
                        try {
                            loading.value=false
                            customerSideMenuCategoryRespnse.value = value
                            val json= Gson().toJson(value)
                            NewSharedPreference.getInstance().putString("_menuCategoryData",json)
                            Log.e("checkss",customerSideMenuCategoryRespnse.toString())

                        } catch (ex: Exception) {
                             Log.e("check",ex.toString())
                        }
                    }
                    override fun onError(e: Throwable) {
                        loading.value=false
                        Log.e("checks",e.toString())
                    }
                }))
    }
    /**
     * menu is used unchanged as the argument to getSideMenuPagesData.
     */
    private fun fetchSideMenuInclData(menu: String) {
        loading.value=true
        disposable.addAll(amsService.getSideMenuPagesData(menu)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CustomerSideMenuIncludeRespnse>>() {
                    override fun onSuccess(value: List<CustomerSideMenuIncludeRespnse>) {
                        try {
                            loading.value=false
                            customerSideMenuIncludeRespnse.value = value
                            val json= Gson().toJson(value)
                            NewSharedPreference.getInstance().putString("_menuIncludeData",json)

                        } catch (ex: Exception) {
                            Log.e("check",ex.toString())
                        }
                    }
                    override fun onError(e: Throwable) {
                        loading.value=false
                        Log.e("checks",e.toString())
                    }
                }))
    }

}
