/*
 * Shows saved search keywords as rows. Tapping the text passes the keyword to SearchItemClick, and
 * tapping the remove icon passes it to RemoveSearchItemClick. The adapter never edits searchList
 * itself, so a removal shows only after the listener changes the list and notifies the adapter.
 */
package com.altatia.app176187.Mvvm.adapter.Search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.presenter.RemoveSearchItemClick
import com.altatia.app176187.Mvvm.presenter.SearchItemClick
import com.altatia.app176187.R

/**
 * The saved search keywords. A tap on a keyword searches it again; the remove button drops it.
 */
class CustomerSearchAdapter(
    var searchList: ArrayList<String>,
    var searchItemClick: SearchItemClick,
    var removeSearch: RemoveSearchItemClick
) : RecyclerView.Adapter<CustomerSearchAdapter.SearchViewHolder>() {

    class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _searchText: TextView = view.findViewById(R.id._searchText)
        var _removeSearch: ImageView = view.findViewById(R.id._removeSearch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        return SearchViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.infulate_search_history, parent, false)
        )
    }

    override fun getItemCount(): Int = searchList.size

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // The keyword is captured at bind time, so both listeners report the text this row shows
        // until it is rebound.
        val keyword = searchList[position]
        holder._searchText.text = keyword
        // The keyword is passed as both arguments.
        holder._searchText.setOnClickListener { searchItemClick.searchClick(keyword, keyword) }
        holder._removeSearch.setOnClickListener { removeSearch.remove(keyword) }
    }
}
