/*
 * Starts one product search as soon as the ViewModel is created and hands the repository's
 * LiveData to the UI. The request runs on the IO dispatcher inside viewModelScope, so it is
 * cancelled when the ViewModel is cleared, and results arrive through the repository's postValue.
 */
package com.altatia.app176187.Mvvm.services

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProducySearchtViewModel(private val repository: ProductSearchRepository): ViewModel() {
         init {
             viewModelScope.launch(Dispatchers.IO) {
                 // A failed request (offline, timeout) leaves the last list in place.
                 try {
                     repository.getProductSearch()
                 } catch (e: Exception) {
                 }
             }
         }

            fun getProduct(): MutableLiveData<List<ProductResonseModel>> {
            return repository.pLive
         }
}
