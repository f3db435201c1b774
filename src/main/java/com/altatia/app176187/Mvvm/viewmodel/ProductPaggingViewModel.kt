/*
 * Provides two paged product lists to Hilt-injected screens. Both load pages of PAGE_SIZE from
 * ProductPageSource over the injected ApiServiceForPagging and cache them in viewModelScope. Both
 * Pagers use the same source class and configuration, so the filtered flow requests the same data
 * as the full flow.
 */
package com.altatia.app176187.Mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.altatia.app176187.Mvvm.Data.Network.ApiServiceForPagging
import com.altatia.app176187.Mvvm.Data.Repository.PAGE_SIZE
import com.altatia.app176187.Mvvm.Data.Repository.ProductPageSource
import com.altatia.app176187.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class ProductPaggingViewModel @Inject constructor(private val apiService: ApiServiceForPagging):ViewModel() {

    /**
     * With enablePlaceholders = false, the PagingData holds only loaded items, so the list grows
     * as pages arrive instead of showing null slots for unloaded rows.
     */
    val getAllProducts: Flow<PagingData<ProductPaggingResonseModel>> =  Pager (
        PagingConfig(pageSize = PAGE_SIZE,  enablePlaceholders = false),
        pagingSourceFactory = {
            ProductPageSource(apiService)
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * A separate Pager with its own cache for the filtered list. Loading or refreshing one flow
     * does not touch the other.
     */
    val getAllFilteredProducts: Flow<PagingData<ProductPaggingResonseModel>> =  Pager (
        PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
        pagingSourceFactory = {
            ProductPageSource(apiService)
        }
    ).flow.cachedIn(viewModelScope)


    override fun onCleared() {
        super.onCleared()
    }
}
