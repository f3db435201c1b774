/*
 * Extension that shows the post list, submits paged blog data to the fragment's adapter, and
 * switches between the list and a no-blog panel by the adapter's item count. The progress view is
 * hidden in both cases. When items exist and a search keyword is set, the keyword is added to the
 * saved search history if it is not already there.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.os.Handler
import android.view.View
import androidx.paging.PagingData
import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

suspend fun CustomerBlogPaggereFregment.submitBlogPagingData(data: PagingData<BlogListResponseModel>) {
    _recyclerPosts!!.visibility = View.VISIBLE
    // Give the adapter time to load before deciding whether the list is empty
    Handler().postDelayed({
        updateEmptyState(this)
    }, 5000)
    // and decide again once pages arrive, for a first page that takes longer
    paggingPostAdapter.addOnPagesUpdatedListener { updateEmptyState(this) }

    // submitData suspends while this PagingData is being collected, so the delayed check and the
    // pages listener must be set up before this call.
    paggingPostAdapter.submitData(data)

}
/**
 * Runs from both the timer and the pages listener, so it may run many times; an item count of 0
 * shows the no-blog panel.
 */
private fun updateEmptyState(fregment: CustomerBlogPaggereFregment) {
    if (fregment.paggingPostAdapter.itemCount == 0) {
        fregment._relativeNoBlogFoundFound!!.visibility = View.VISIBLE
        fregment._recyclerPosts!!.visibility = View.GONE
        fregment._postProgress!!.visibility = View.GONE

    } else {
        fregment._relativeNoBlogFoundFound!!.visibility = View.GONE
        fregment._recyclerPosts!!.visibility = View.VISIBLE
        fregment._postProgress!!.visibility = View.GONE

            try {
                // An empty keyword is never recorded. For example, history [a, b] with keyword b
                // stays unchanged, while keyword c gives [a, b, c], which is written back to
                // preferences.
                if (!fregment._searchKeyword.equals("")) {
                    fregment.searchList = NewSharedPreference.getInstance().searchBlogArrayList
                    if (!fregment.searchList!!.contains(fregment._searchKeyword.toString())) {
                        fregment.searchList!!.add(fregment._searchKeyword.toString())
                        NewSharedPreference.getInstance().searchBlogArrayList = fregment.searchList!!
                    }
                }

            }catch (e: Exception){

            }

    }

}
