package com.altatia.app176187.Mvvm.adapter.ProductPaggingAdapter

import android.content.Context

import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.R

import java.util.Locale

/**
 * How the product screens show a price, a sale and the stock, from the store settings that
 * ProductListScreenFragment copies into preferences (currency position, decimals, stock format,
 * low-stock amount).
 */
object ProductDisplay {

    /**
     * "12.5" becomes "$12.50" with currency position "left" and 2 decimals. A value that is not a
     * number is shown as it is.
     */
    fun price(value: String?): String {
        val number = value?.toDoubleOrNull() ?: return value ?: ""
        val digits = NewSharedPreference.getInstance().getString(Constants.priceDecimalDigit).toIntOrNull() ?: 2
        val text = String.format(Locale.US, "%.${digits}f", number)
        val symbol = Constants.currencySymbol ?: ""
        return when (NewSharedPreference.getInstance().getString(Constants.currencyPosition)) {
            "right" -> text + symbol
            "right_space" -> "$text $symbol"
            "left_space" -> "$symbol $text"
            else -> symbol + text
        }
    }

    /**
     * A product shows as on sale when the store says so and it has a sale price.
     */
    fun isOnSale(onSale: String?, salePrice: String?): Boolean {
        return onSale == "true" && !salePrice.isNullOrBlank()
    }

    /**
     * The store's own discount percentage when it sends one, else the saving of the sale price
     * over the regular price, rounded: regular 80, sale 60 gives "25".
     */
    fun discountPercent(amsPercent: String?, regularPrice: String?, salePrice: String?): String {
        val ams = amsPercent?.toDoubleOrNull()
        if (ams != null && ams > 0) {
            return Math.round(ams).toString()
        }
        val regular = regularPrice?.toDoubleOrNull() ?: return ""
        val sale = salePrice?.toDoubleOrNull() ?: return ""
        if (regular <= 0 || sale >= regular) {
            return ""
        }
        return Math.round((regular - sale) * 100 / regular).toString()
    }

    /**
     * The stock line, as the store's "woocommerce_stock_format" says: "" always shows the
     * quantity, "low_amount" only at or below the low-stock amount, "no_amount" never. Null when
     * nothing is to be shown (in stock, stock not managed).
     */
    fun stockText(context: Context, manageStock: String?, stockStatus: String?, stockQty: String?): String? {
        if (stockStatus == "outofstock") {
            return context.getString(R.string.products_out_of_stock)
        }
        if (stockStatus == "onbackorder") {
            return context.getString(R.string.products_backorder)
        }
        val qty = stockQty?.toIntOrNull()
        if (manageStock != "true" || qty == null) {
            return null
        }
        val low = NewSharedPreference.getInstance().getString(Constants.wooCommerceNotiFyStockFormat).toIntOrNull() ?: 0
        return when (NewSharedPreference.getInstance().getString(Constants.wooCommerceStockFormat)) {
            "no_amount" -> context.getString(R.string.products_in_stock)
            "low_amount" -> if (qty <= low) context.getString(R.string.products_low_stock, qty.toString())
                            else context.getString(R.string.products_in_stock)
            else -> context.getString(R.string.products_in_stock_count, qty.toString())
        }
    }
}
