package com.altatia.app176187.Mvvm.views.fragment

import android.os.Handler
import android.view.View
import androidx.paging.PagingData
import com.altatia.app176187.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel

internal class ProductPagingDataCollector(private val fragment: CustomerPostTypeFregment) {

    suspend fun submit(data: PagingData<ProductPaggingResonseModel>) {

        // The list is shown at once; only the progress bar waits for the delay.
        fragment._recyclerPosts!!.setVisibility(View.VISIBLE)
        // Hide the progress bar after a fixed delay
        // Posted before submitData, since that call suspends while the data is collected.
        Handler().postDelayed(Runnable { hideProgress() }, 3000);


        fragment.pagginProductAdapter.submitData(data)

    }

    private fun hideProgress() {
        fragment._postProgress!!.setVisibility(View.GONE)
    }

}
