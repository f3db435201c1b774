/*
 * Loads the portal app list through AmsServices in three variants and publishes each result to its
 * own LiveData. fetchPortalAppList chooses by type: "1" calls portalAppList and fills
 * portalAppListResponseModel, while any other value calls checkportalAppList and fills
 * portalcheckAppListResponseModel. fetchPortalAppListSearch also calls portalAppList, but it posts
 * to portalAppListSearchResponseModel. It also records SearchLoadStatus "1" in NewSharedPreference
 * whether the call succeeds or fails. All three build the same RequestAppListModel and share one
 * loading flag and one CompositeDisposable. Each runs its request on a new thread and delivers
 * callbacks on the main thread.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestAppListModel
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalAppListCheckResponseModel
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalForgetPasswordResponse
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class PortalAppListViewModel : ViewModel() {

    val portalAppListResponseModel = MutableLiveData<PortalAppListResponseModel>()
    /**
     * Filled only by the token-check branch, which is taken for any type other than "1", and
     * carries a different response type from the two list models.
     */
    val portalcheckAppListResponseModel = MutableLiveData<PortalAppListCheckResponseModel>()
    /**
     * Kept apart from portalAppListResponseModel so that search results and the plain list don't
     * overwrite each other, even though both come from the same service call.
     */
    val portalAppListSearchResponseModel = MutableLiveData<PortalAppListResponseModel>()
    val forgetPasswordDataModel = MutableLiveData<PortalForgetPasswordResponse>()
    private val disposable = CompositeDisposable()
    private val amsService: AmsServices = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    /**
     * The test is exact string equality. Only "1" takes the list call, and any other string,
     * including an empty one, takes the check call. For example, type "2" with limit 10 and page 1
     * calls checkportalAppList.
     */
    fun fetchPortalAppList(_limit: Int, _page: Int,_portalSearc:String,type:String) {
        if (type=="1"){
                fetchAppListData(_limit,_page,_portalSearc)
        }else{
              checkTokenData(_limit, _page,_portalSearc)
        }
    }
    fun fetchPortalAppListSearch(_limit: Int, _page: Int,_portalSearc:String) {
        fetchSearchData(_limit,_page,_portalSearc)
    }


    private fun fetchAppListData(_limit: Int, _page: Int,_portalSearc:String){

        // All three request builders use the same argument order: limit, then page, then search
        // text.
        val model = RequestAppListModel(_limit,_page,_portalSearc)

        // Set before subscribing and on the caller's thread, so these methods must be called from
        // the main thread for LiveData.value to be allowed.
        loading.value = true
        disposable.addAll(amsService.portalAppList(model)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<PortalAppListResponseModel>() {
                override fun onSuccess(value: PortalAppListResponseModel) {
                    try {
                        portalAppListResponseModel.value = value
                        loading.value = true
                        Log.e("AppsListData", value.toString())
                        Log.e("AppsListApi", "hit")
                    } catch (e: Exception) {
                        Log.e("AppsListApi", e.toString())
                    }
                }

                // Only loading changes on failure, so observers of portalAppListResponseModel get
                // no new value and no error signal.
                override fun onError(e: Throwable) {
                    loading.value = false
                }
            }))
    }

    private fun checkTokenData(_limit: Int, _page: Int,_portalSearc:String){

        val model = RequestAppListModel(_limit,_page,_portalSearc)

        loading.value = true
        disposable.addAll(amsService.checkportalAppList(model)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<PortalAppListCheckResponseModel>() {
                override fun onSuccess(value: PortalAppListCheckResponseModel) {
                    try {
                        portalcheckAppListResponseModel.value = value
                        loading.value = true
                        Log.e("AppsListData", value.toString())
                        Log.e("AppsListApi", "hit")
                    } catch (e: Exception) {
                        Log.e("AppsListApi", e.toString())
                    }
                }

                // Failure handling matches the list call: only loading changes, and
                // portalcheckAppListResponseModel keeps its previous value.
                override fun onError(e: Throwable) {
                    loading.value = false
                }
            }))
    }

    private fun fetchSearchData(_limit: Int, _page: Int,_portalSearc:String){

        val model = RequestAppListModel(_limit,_page,_portalSearc)

        loading.value = true
        // Uses the same service method as fetchAppListData; only the target LiveData and the
        // preference write differ.
        disposable.addAll(amsService.portalAppList(model)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<PortalAppListResponseModel>() {
                override fun onSuccess(value: PortalAppListResponseModel) {
                    try {
                        // Written before the value is set, so an observer reacting synchronously
                        // to the new search result already finds SearchLoadStatus recorded as "1".
                        NewSharedPreference.getInstance().putString("SearchLoadStatus","1")
                        portalAppListSearchResponseModel.value = value
                        loading.value = true
                        Log.e("check",portalAppListSearchResponseModel.toString())
                    } catch (e: Exception) {
                        Log.e("check", e.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    // Also written on failure, so SearchLoadStatus reads "1" after every completed
                    // search, whichever way it ended.
                    NewSharedPreference.getInstance().putString("SearchLoadStatus","1")
                    loading.value = false
                    Log.e("checks", e.toString())
                }
            }))
    }

}
