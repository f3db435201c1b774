/*
 * Fetches a product search over the network and publishes the resulting list through LiveData. The
 * request URL is a base address read from NewSharedPreference, then "?", then the query string
 * given at construction. Stored client credentials and the version name go along as further
 * arguments. pLive exposes the same MutableLiveData that getProductSearch posts to, so observers
 * see each successful result.
 */
package com.altatia.app176187.Mvvm.services

import androidx.lifecycle.MutableLiveData
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

class ProductSearchRepository(private val ps: ProductListService, private val query:String) {

    private val mutableLiveData = MutableLiveData<List<ProductResonseModel>>()
    val pLive: MutableLiveData<List<ProductResonseModel>>get() = mutableLiveData

    suspend fun getProductSearch(){
        val response = ps.getProductSearch(
            NewSharedPreference.getInstance().getString(Constants.getCustomerSearchProductApi) + "?" + query,
            "application/json",
            NewSharedPreference.getInstance().getString(Constants.AMS_CLIENT_ID),
            NewSharedPreference.getInstance().getString(Constants.AMS_CLIENT_SECRET),
            "application/json",
            "Android",
            NewSharedPreference.getInstance().getString(Constants.VERSIONNAME),
            Constants.APP_CODE_VERSION
        )
        // A null response or a null body posts nothing, so observers keep whatever list they had
        // before.
        if(response?.body()!=null){
            mutableLiveData.postValue(response.body())
        }
    }

}
