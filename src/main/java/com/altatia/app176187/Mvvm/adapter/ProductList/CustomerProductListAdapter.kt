/*
 * Feeds a plain ArrayList of ProductResonseModel to PagginProductAdapter.ProductViewHolder with
 * the same row layout, so binding and taps come from that holder.
 */
package com.altatia.app176187.Mvvm.adapter.ProductList

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.altatia.app176187.R

/**
 * A plain (not paged) product list: search results and related products. Rows look and open like
 * the paged list's rows; the two models carry the same JSON.
 */
class CustomerProductListAdapter(
    var list: ArrayList<ProductResonseModel>,
    var context: Context,
    var patterType: String,
    var currencyPosition: String,
    var priceDecimalDigit: String,
    var taxDisplayInProductPrice: String,
    var productReviewsOnOff: String
) : RecyclerView.Adapter<PagginProductAdapter.ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagginProductAdapter.ProductViewHolder {
        return PagginProductAdapter.ProductViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.infulate_product_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PagginProductAdapter.ProductViewHolder, position: Int) {
        // All row content, click handling included, comes from binds; this adapter adds none.
        holder.binds(list[position])
    }

    fun updateList(newList: List<ProductResonseModel>) {
        // list is the caller's ArrayList, so clearing and refilling it changes the caller's list
        // too; notifyDataSetChanged then redraws every row.
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}
