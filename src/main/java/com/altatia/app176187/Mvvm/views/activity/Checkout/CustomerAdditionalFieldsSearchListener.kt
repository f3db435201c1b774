/*
 * Live-filters the activity's adapter as the user types into a SearchView and keeps the bound
 * ListView visible. Returning false from submit leaves that event to the SearchView's default
 * handling.
 */
package com.altatia.app176187.Mvvm.views.activity.Checkout

import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.SearchView

/******************************************Search View Listener Class ************************************/
class CustomerAdditionalFieldsSearchListener(activity: CustomerAdditionalFieldsActivity, list:ListView):
    SearchView.OnQueryTextListener
{
    private val activity:CustomerAdditionalFieldsActivity
    private val list:ListView
    init {
        this.activity=activity
        this.list = list
    }
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    // The activity's adapter must be set before typing starts, or the !! throws. The adapter's
    // Filter does the matching asynchronously.
    override fun onQueryTextChange(newText: String?): Boolean {
        activity.adapter!!.filter.filter(newText)
        list!!.setVisibility(View.VISIBLE)
        return false
    }
}
