/*
 * Shows paged ProductPaggingResonseModel items as product rows: Paging supplies the items, Diff
 * tells which changed, and ProductViewHolder.binds fills each row from the item and from the store
 * settings in NewSharedPreference. A tap hands the product to static functions on
 * ProductListScreenFragment after giving it the row's context. On each branch binds sets the text
 * or visibility of every view, because holders are reused for other products.
 */
package com.altatia.app176187.Mvvm.adapter.ProductPaggingAdapter

import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.R
import com.altatia.app176187.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.loadImage
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.altatia.app176187.Utils.Helper

import javax.inject.Inject

class PagginProductAdapter @Inject constructor(

) : PagingDataAdapter<ProductPaggingResonseModel, PagginProductAdapter.ProductViewHolder>(Diff()) {

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)
        // getItem is null for a placeholder; such a row keeps whatever an earlier bind put there.
        if (item != null) {
            holder.binds(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.infulate_product_list, parent, false)
        )
    }

    class Diff : DiffUtil.ItemCallback<ProductPaggingResonseModel>() {

        override fun areItemsTheSame(
            oldItem: ProductPaggingResonseModel,
            newItem: ProductPaggingResonseModel
        ): Boolean {
            // Identity is the product id, so a product whose fields changed is updated in place
            // rather than removed and added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ProductPaggingResonseModel,
            newItem: ProductPaggingResonseModel
        ): Boolean {
            // Contents compare with equals; when it is false the row is rebound.
            return oldItem == newItem
        }
    }

    /**
     * One product: image, name, price (a sale shows the struck regular price and the discount
     * badge), out-of-stock line and star rating. A tap opens the product as the store's product
     * settings say: the web page, or the details screen.
     */
    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var ll_mainlayout = view.findViewById<LinearLayout>(R.id.ll_mainlayout)
        var productImage = view.findViewById<ImageView>(R.id.productImage)
        var discountBadge = view.findViewById<TextView>(R.id.discountBadge)
        var productName = view.findViewById<TextView>(R.id.productName)
        var productPrice = view.findViewById<TextView>(R.id.productPrice)
        var productRegularPrice = view.findViewById<TextView>(R.id.productRegularPrice)
        var productStock = view.findViewById<TextView>(R.id.productStock)
        var productRating = view.findViewById<TextView>(R.id.productRating)

        fun binds(product: ProductPaggingResonseModel) {
            var image = ""
            try {
                // Takes the first image's src; a null or empty image list leaves the empty string.
                image = product.images!![0].src.toString()
            } catch (e: Exception) {
            }
            productImage.loadImage(image)

            productName.text = Html.fromHtml(product.name.toString(), Html.FROM_HTML_MODE_LEGACY).toString()

            if (ProductDisplay.isOnSale(product.on_sale.toString(), product.sale_price)) {
                productPrice.text = ProductDisplay.price(product.sale_price)
                productRegularPrice.text = ProductDisplay.price(product.regular_price)
                // The strike flag is added but never removed; the non-sale branch hides the
                // regular price view instead, so a reused holder shows no stray strike.
                productRegularPrice.paintFlags = productRegularPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                productRegularPrice.visibility = View.VISIBLE
                val percent = ProductDisplay.discountPercent(
                    product.ams_product_discount_percentage?.toString(), product.regular_price, product.sale_price
                )
                // An empty percent means no badge; otherwise products_off gets the percent filled
                // in.
                if (percent != "") {
                    discountBadge.text = itemView.context.getString(R.string.products_off, percent)
                    discountBadge.visibility = View.VISIBLE
                    try {
                        // Both colours come from store settings through Helper.colorcodeverify; if
                        // parseColor rejects one, the exception is swallowed and whatever failed
                        // keeps its current value.
                        discountBadge.background.setTint(Color.parseColor(Helper.colorcodeverify(
                            NewSharedPreference.getInstance().getString(Constants.discount_Badge_Bg_Colour))))
                        discountBadge.setTextColor(Color.parseColor(Helper.colorcodeverify(
                            NewSharedPreference.getInstance().getString(Constants.ddiscount_Badge_Text_Colour))))
                    } catch (e: Exception) {
                    }
                } else {
                    discountBadge.visibility = View.GONE
                }
            } else {
                productPrice.text = ProductDisplay.price(product.price)
                productRegularPrice.visibility = View.GONE
                // Without a sale the plain price shows and both sale views are hidden.
                discountBadge.visibility = View.GONE
            }

            // The list only marks products that are out of stock, and only when the store shows them.
            if (product.stock_status == "outofstock" &&
                NewSharedPreference.getInstance().getString(Constants.showOutOfStock) == "1"
            ) {
                productStock.text = itemView.context.getString(R.string.products_out_of_stock)
                productStock.visibility = View.VISIBLE
            } else {
                productStock.visibility = View.GONE
            }

            // Ratings show only when the store setting is "yes" and the count is above 0, with a
            // null count counting as 0; an average of 4.50 with a count of 12 fills
            // products_rating_count with "★ 4.50" and "12".
            if (NewSharedPreference.getInstance().getString(Constants.productReviewsOnOff) == "yes" &&
                (product.rating_count ?: 0) > 0
            ) {
                productRating.text = itemView.context.getString(
                    R.string.products_rating_count, "\u2605 " + product.average_rating, product.rating_count.toString()
                )
                productRating.visibility = View.VISIBLE
            } else {
                productRating.visibility = View.GONE
            }

            ll_mainlayout.setOnClickListener {
                // The fragment receives this row's context before either static call below.
                ProductListScreenFragment.setContext(itemView.context)
                // The store's product settings pick the target: a flag of 1 calls
                // _clickProductWebView with the permalink, and anything else calls
                // _clickNormalProduct.
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool == 1) {
                    ProductListScreenFragment._clickProductWebView(product.permalink.toString())
                } else {
                    var related = ""
                    try {
                        // Related ids are joined with commas, e.g. [12, 40] gives "12,40"; null
                        // ids leave the empty string.
                        related = product.related_ids!!.joinToString(",")
                    } catch (e: Exception) {
                    }
                    // The arguments are positional strings, so their order has to follow
                    // _clickNormalProduct's parameters; a null field passes the text "null".
                    ProductListScreenFragment._clickNormalProduct(
                        product.id.toString(),
                        product.sale_price.toString(),
                        product.price.toString(),
                        product.on_sale.toString(),
                        product.tax_status.toString(),
                        product.manage_stock.toString(),
                        product.ams_price_to_display.toString(),
                        product.name.toString(),
                        product.short_description.toString(),
                        related,
                        product.sku.toString(),
                        product.description.toString(),
                        product.regular_price.toString(),
                        product.stock_status.toString(),
                        product.average_rating.toString(),
                        product.type.toString(),
                        product.ams_product_discount_percentage.toString(),
                        image,
                        product.stock_quantity.toString(),
                        product.backorders.toString(),
                        product.rating_count.toString()
                    )
                }
            }
        }
    }
}
