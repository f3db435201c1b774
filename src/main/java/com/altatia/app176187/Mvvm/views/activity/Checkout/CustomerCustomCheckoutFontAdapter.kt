/*
 * Shows a list of strings as multiple-choice rows in the checkout screen and draws each row's text
 * in one supplied typeface. ArrayAdapter inflates or recycles each row, and getView only restyles
 * it.
 */
package com.altatia.app176187.Mvvm.views.activity.Checkout

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/******************************************Custom Font Adapter Class ************************************/

class CustomerCustomCheckoutFontAdapter(checkout: CustomerCustomCheckout, font: Typeface, list:List<String> ) :
    ArrayAdapter<String>(checkout, android.R.layout.simple_list_item_multiple_choice, list)
{
    private val checkout: CustomerCustomCheckout
    private val font:Typeface
    init {
        this.checkout=checkout
        this.font =font
    }
    /**
     * The typeface is set on every call because a recycled convertView may come from another
     * position and must still show the same font.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val item = view.findViewById(android.R.id.text1) as TextView
        item.setTypeface(font)
        return view
    }
}
