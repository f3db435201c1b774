/*
 * Live-filters the checkout's shipping adapter as the user types into a SearchView and shows the
 * bound ListView. Returning false from submit leaves that event to default handling.
 */
package com.altatia.app176187.Mvvm.views.activity.Checkout

import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.SearchView

/******************************************Search View Listener Class ************************************/
class CustomerCustomCheckoutShippingSearchListener(activity: CustomerCustomCheckout, list:ListView):
    SearchView.OnQueryTextListener
{
    private val checkout: CustomerCustomCheckout
    private val list:ListView
    init {
        this.checkout=activity
        this.list = list
    }
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    // shippingAdapter must be set before typing starts, or the !! throws. The adapter's Filter
    // does the matching asynchronously.
    override fun onQueryTextChange(newText: String?): Boolean {
        checkout.shippingAdapter!!.filter.filter(newText)
        list!!.setVisibility(View.VISIBLE)
        return false
    }
}
