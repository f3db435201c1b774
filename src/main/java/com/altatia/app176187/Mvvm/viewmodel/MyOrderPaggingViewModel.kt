/*
 * Exposes the customer's orders as a paged Flow built with Paging 3, with Hilt supplying the
 * ApiServiceForPagging that each MyOrderPageSource uses. Pages are requested PAGE_SIZE items at a
 * time, without placeholders.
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
import com.altatia.app176187.Mvvm.Data.Repository.MyOrderPageSource
import com.altatia.app176187.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersPaggerModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class MyOrderPaggingViewModel @Inject constructor(private val apiService: ApiServiceForPagging) :
    ViewModel() {


    /**
     * cachedIn(viewModelScope) keeps already loaded pages across collector restarts, such as a
     * configuration change; the factory lambda builds a fresh MyOrderPageSource each time the
     * Pager needs a new source.
     */
    val getAllMyOrder: Flow<PagingData<CustomerMyOrdersPaggerModel>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = {
                MyOrderPageSource(apiService)
            }).flow.cachedIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
    }
}
