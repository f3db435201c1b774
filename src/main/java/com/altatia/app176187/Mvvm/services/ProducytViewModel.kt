/*
 * Loads the product list once on creation and exposes the repository's LiveData for observing. As
 * in the search ViewModel, the request runs on the IO dispatcher within viewModelScope.
 */
package com.altatia.app176187.Mvvm.services

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProducytViewModel(private val repository: ProductRepository):ViewModel() {
    init {
        viewModelScope.launch (Dispatchers.IO){
            // A failed request (offline, timeout) leaves the last list in place.
            try {
                repository.getProduct()
            } catch (e: Exception) {
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // onCleared runs on the main thread, so assigning value directly is allowed, and the list
        // held by the repository's LiveData is dropped.
        getProduct().value = null
    }
    fun getProduct(): MutableLiveData<List<ProductResonseModel>> {
        return repository.getPLive()
    }

}
