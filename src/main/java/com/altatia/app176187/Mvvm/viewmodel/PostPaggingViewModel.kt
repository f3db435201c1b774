/*
 * Exposes the blog post list as a paged Flow to a Hilt-injected screen. A Pager loads pages of
 * PAGE_SIZE without placeholders from PostPageSource over the injected ApiServiceForPagging.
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
import com.altatia.app176187.Mvvm.Data.Repository.PostPageSource
import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class PostPaggingViewModel @Inject constructor(private val apiService: ApiServiceForPagging) : ViewModel() {

    /**
     * The factory lambda creates a new PostPageSource whenever the Pager needs one, for example
     * after a refresh invalidates the old one. cachedIn keeps the loaded pages in viewModelScope
     * so that new collectors reuse them.
     */
    val getAllPostType: Flow<PagingData<BlogListResponseModel>> = Pager(
        PagingConfig(pageSize = PAGE_SIZE,  enablePlaceholders = false),
        pagingSourceFactory = { PostPageSource(apiService) }
    ).flow.cachedIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
    }
}
