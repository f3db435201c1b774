/*
 * Lists CustomerCategoryResponseModel names as text rows, each opening ProductListScreen for its
 * category. Every bind sets a fresh click listener capturing that position's category, so a
 * recycled row opens the category it now shows.
 */
package com.altatia.app176187.Mvvm.adapter.ProductCategory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.altatia.app176187.R

/**
 * The product categories; a tap opens that category's product list (TITLE and CATEGORY_ID in the
 * "extra" bundle, as ProductListScreenFragment reads them).
 */
class CustomeProductListCategoryFirstAdapter(
    var list: List<CustomerCategoryResponseModel>,
    var context: Context
) : RecyclerView.Adapter<CustomeProductListCategoryFirstAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rowLayout = view.findViewById<LinearLayout>(R.id.rowLayout)
        var rowText = view.findViewById<TextView>(R.id.rowText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.infulate_product_text_row, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = list[position]
        // The row shows the name with HTML markup and entities turned into plain text.
        holder.rowText.text = Html.fromHtml(category.name.toString(), Html.FROM_HTML_MODE_LEGACY).toString()
        holder.rowLayout.setOnClickListener {
            val intent = Intent(context, ProductListScreen::class.java)
            val bundle = Bundle()
            // The title carries the raw name, so entities the row decoded stay encoded in it.
            bundle.putString(Constants.TITLE, category.name.toString())
            // A missing term_id is sent as 0.
            bundle.putInt(Constants.CATEGORY_ID, category.term_id ?: 0)
            // The values travel inside a Bundle under "extra", not as separate intent extras, so
            // the receiver has to unpack that bundle first.
            intent.putExtra("extra", bundle)
            context.startActivity(intent)
        }
    }
}
