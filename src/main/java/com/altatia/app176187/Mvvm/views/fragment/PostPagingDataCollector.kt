package com.altatia.app176187.Mvvm.views.fragment

import android.os.Handler
import android.view.View
import androidx.paging.PagingData
import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel

internal class PostPagingDataCollector(private val fragment: CustomerPostTypeFregment) {

    suspend fun submit(data: PagingData<BlogListResponseModel>) {


        // Swap the progress bar for the list after a fixed delay
        // Scheduled before submitData, which suspends while this PagingData is collected.
        // hideProgress runs on this thread's looper 3000 ms later.
        Handler().postDelayed(Runnable { hideProgress() }, 3000);


        fragment.paggingPostAdapter.submitData(data)

    }

    private fun hideProgress() {
        // Throws if the fragment's views are null when the delayed call fires.
        fragment._postProgress!!.setVisibility(View.GONE)
        fragment._recyclerPosts!!.setVisibility(View.VISIBLE)
    }

}
