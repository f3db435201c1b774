/*
 * Lists the option strings of one product attribute as text rows, shows a check on the row whose
 * text equals defaultValue, and hands a tapped row's text to the VariationItemClick. Rows are
 * inflated in onCreateViewHolder and filled in onBindViewHolder. The adapter never changes
 * defaultValue itself, so a new choice shows only after a caller updates it and notifies the
 * adapter.
 */
package com.altatia.app176187.Mvvm.adapter.ProductVariation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.Mvvm.presenter.VariationItemClick
import com.altatia.app176187.R

/**
 * The options of one product attribute; the current choice is marked, a tap reports the option.
 */
class CustomeProductVariationAdapter(
    var options: ArrayList<String>,
    var click: VariationItemClick,
    var context: Context,
    var defaultValue: String
) : RecyclerView.Adapter<CustomeProductVariationAdapter.VariationViewHolder>() {

    class VariationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rowLayout = view.findViewById<LinearLayout>(R.id.rowLayout)
        var rowText = view.findViewById<TextView>(R.id.rowText)
        var rowCheck = view.findViewById<ImageView>(R.id.rowCheck)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariationViewHolder {
        return VariationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.infulate_product_text_row, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: VariationViewHolder, position: Int) {
        holder.rowText.text = options[position]
        // The match is exact string equality. INVISIBLE rather than GONE keeps the check's space
        // in the layout, so rows line up whether or not they are chosen.
        holder.rowCheck.visibility = if (options[position] == defaultValue) View.VISIBLE else View.INVISIBLE
        holder.rowLayout.setOnClickListener {
            // The lookup runs at tap time with the position bound to this row, so the reported
            // text comes from the list as it is then.
            click.adapterClick(options[position])
        }
    }
}
