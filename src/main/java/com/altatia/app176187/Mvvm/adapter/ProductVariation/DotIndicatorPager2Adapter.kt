/*
 * Supplies one page per image URL for a ViewPager2. Each page inflates a single image view, and
 * Glide loads the URL into it with fitCenter scaling, showing the product placeholder while it
 * loads and if it fails. A null list gives zero pages.
 */
package com.altatia.app176187.Mvvm.adapter.ProductVariation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.altatia.app176187.R

/**
 * The product's images, one page each, for ProductImageDetails' ViewPager2.
 */
class DotIndicatorPager2Adapter(
    var images: ArrayList<String>?,
    var context: Context
) : RecyclerView.Adapter<DotIndicatorPager2Adapter.ImageViewHolder>() {

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var productImagePage: ImageView = view.findViewById(R.id.productImagePage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.infulate_product_image, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return images?.size ?: 0
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Glide ties the request to context's lifecycle and, on a reused page, replaces the
        // earlier request for that image view.
        Glide.with(context)
            .load(images!![position])
            .fitCenter()
            .placeholder(R.drawable.products_image)
            .error(R.drawable.products_image)
            .into(holder.productImagePage)
    }
}
