/*
 * Fetches a product list for a fixed query and publishes it through LiveData: getProduct reads the
 * endpoint, client credentials and version from NewSharedPreference, calls ProductListService and
 * posts the list, which observers read through getPLive. The LiveData stays unset until a call
 * returns a body.
 */
package com.altatia.app176187.Mvvm.services

import androidx.lifecycle.MutableLiveData

import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

class ProductRepository(private val ps: ProductListService, private val query: String) {
    private val mutableLiveData: MutableLiveData<List<ProductResonseModel>> = MutableLiveData<List<ProductResonseModel>>()

    fun getPLive(): MutableLiveData<List<ProductResonseModel>>{
        return mutableLiveData
    }

    suspend fun getProduct(){
        // The query is appended after a question mark, so query "page=2" gives the stored products
        // URL followed by "?page=2"; each !! throws NullPointerException if getInstance() returns
        // null.
        val productsUrl: String = NewSharedPreference.getInstance()!!.getString(Constants.getCustomerProductsApi)+"?$query"
        val clientId = NewSharedPreference.getInstance()!!.getString(Constants.AMS_CLIENT_ID)
        val clientSecret = NewSharedPreference.getInstance()!!.getString(Constants.AMS_CLIENT_SECRET)
        val versionName = NewSharedPreference.getInstance()!!.getString(Constants.VERSIONNAME)

        val versionCode = Constants.APP_CODE_VERSION
        val response = ps.getProduct(
            productsUrl,
            "application/json",
            clientId,
            clientSecret,
            "application/json",
            "Android",
            versionName,
            versionCode
        )
        // A non-2xx reply has a null body, so nothing is posted and the load flag is not written;
        // postValue may be called from any thread and delivers on the main thread.
        if(response.body() != null){
            NewSharedPreference.getInstance()!!.putString(Constants.isLoadStatus,"1")
            mutableLiveData.postValue(response.body())
        }
    }
}
