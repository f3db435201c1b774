/*
 * Shows a list of strings as multiple-choice rows in the given activity and draws each row's text
 * in one supplied typeface. ArrayAdapter inflates or recycles each row, and getView only restyles
 * it before returning.
 */
package com.altatia.app176187.Mvvm.views.activity.Checkout

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/******************************************Custom Font Adapter Class ************************************/
class CustomerAdditionalFieldsFontAdapter(activity: CustomerAdditionalFieldsActivity, font: Typeface, list:List<String> ) :
    ArrayAdapter<String>(activity, android.R.layout.simple_list_item_multiple_choice, list)
{
    private val activity:CustomerAdditionalFieldsActivity
    private val font:Typeface
    init {
        this.activity=activity
        this.font =font
    }
    /**
     * The typeface is set on every call because a recycled convertView may come from any earlier
     * position and must still show the same font.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val item = view.findViewById(android.R.id.text1) as TextView
        item.setTypeface(font)
        return view
    }
}
