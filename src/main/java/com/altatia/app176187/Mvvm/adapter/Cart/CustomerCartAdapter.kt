/*
 * Binds each CartTableEntity to a row and turns its plus, minus and delete taps into Room writes,
 * each followed by a presenter call carrying the row id as a string. The adapter never edits
 * cartList or notifies itself after a tap; only the Room row and the presenter call change, so the
 * shown quantity changes only when a new list or rebind comes from outside.
 */
package com.altatia.app176187.Mvvm.adapter.Cart

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.presenter.CustomerCartItemDeletePresenter
import com.altatia.app176187.Mvvm.presenter.CustomerCartPresenter
import com.altatia.app176187.Mvvm.utils.loadImage
import com.altatia.app176187.R
import com.altatia.app176187.RoomDatabase.AppDataBase
import com.altatia.app176187.RoomDatabase.CartTableEntity

/**
 * Cart rows from Room. Plus/minus write the new quantity and report it through
 * CustomerCartPresenter; delete removes the row and reports through
 * CustomerCartItemDeletePresenter. A quantity never goes below 1, nor above the stock when the
 * product manages stock.
 */
class CustomerCartAdapter(
    var cartList: ArrayList<CartTableEntity>,
    var context: Context,
    var cartPresenter: CustomerCartPresenter,
    var deletePresenter: CustomerCartItemDeletePresenter,
    var currency: (Double) -> String
) : RecyclerView.Adapter<CustomerCartAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.infulate_cart_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = cartList[position]
        // Html.fromHtml turns markup and entities into plain text, e.g. "Tea &amp; Milk" shows as
        // "Tea & Milk"; a null name shows empty.
        holder.productName.text = Html.fromHtml(item.productNanme ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
        holder.productVariation.text = item.productVariation ?: ""
        holder.productVariation.visibility = if (item.productVariation.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A missing or unparsable price is formatted as 0.0.
        holder.productPrice.text = currency(item.productPrice?.toDoubleOrNull() ?: 0.0)
        holder.qty.text = item.productQuantity
        holder.productImage.loadImage(item.productImage)

        holder.plus.setOnClickListener {
            // Quantities are stored as strings; a missing or unparsable one counts as 1, so plus
            // asks for 2.
            val qty = (item.productQuantity?.toIntOrNull() ?: 1) + 1
            val stock = item.stockQuantity?.toIntOrNull()
            // The stock limit applies only when manage-stock is the string "true" and the stock
            // parses: at quantity 5 with stock 5, plus wants 6 and is ignored.
            if (item.productManageStock == "true" && stock != null && qty > stock) return@setOnClickListener
            // A product sold individually never rises above its current quantity.
            if (item.productSoldIndividually == "true") return@setOnClickListener
            setQuantity(item, qty)
        }
        holder.minus.setOnClickListener {
            val qty = (item.productQuantity?.toIntOrNull() ?: 1) - 1
            // Minus from 1 computes 0 and is ignored.
            if (qty >= 1) setQuantity(item, qty)
        }
        holder.delete.setOnClickListener {
            AppDataBase.getAppDatabase(context).roomDao().deleteProduct(item.id)
            deletePresenter.CartItemDelete(item.id.toString())
        }
    }

    /**
     * Shared by plus and minus: writes the quantity as text, then reports the row id.
     */
    private fun setQuantity(item: CartTableEntity, qty: Int) {
        AppDataBase.getAppDatabase(context).roomDao().updateQuantity(item.id, qty.toString())
        cartPresenter.Cart(item.id.toString())
    }

    override fun getItemCount(): Int {
        return cartList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var productImage = itemView.findViewById<ImageView>(R.id.productImage)
        var productName = itemView.findViewById<TextView>(R.id.productName)
        var productVariation = itemView.findViewById<TextView>(R.id.productVariation)
        var productPrice = itemView.findViewById<TextView>(R.id.product_price)
        var qty = itemView.findViewById<TextView>(R.id.qty)
        var plus = itemView.findViewById<TextView>(R.id.plus)
        var minus = itemView.findViewById<TextView>(R.id.minus)
        var delete = itemView.findViewById<ImageView>(R.id.delete)
    }
}
