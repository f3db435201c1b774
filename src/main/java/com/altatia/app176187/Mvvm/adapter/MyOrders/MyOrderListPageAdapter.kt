/*
 * Displays a customer's orders as a paged RecyclerView list, with one row per order showing its
 * number, date, status, total and a pay button. The PagingDataAdapter receives pages of
 * CustomerMyOrdersPaggerModel, uses Diff to match old and new rows by order id, and inflates one
 * OrderViewHolder per visible row. On each bind the holder reads the selected store and the stored
 * settings JSON from NewSharedPreference. It styles the row from that store data and formats the
 * total with the currency rules from the settings. Clicks start Activities through the
 * fragment-held appContext, which must be set before any row is bound or clicked.
 */
package com.altatia.app176187.Mvvm.adapter.MyOrders

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.altatia.app176187.R
import com.altatia.app176187.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersPaggerModel
import com.altatia.app176187.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.MyOrders.CustomerMyOrderDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.PaymentWebview.CustomerPaymentWebviewActivity
import com.altatia.app176187.Mvvm.views.fragment.CustomerMyOrdersFragment.Companion.appContext
import com.altatia.app176187.Utils.Const
import com.altatia.app176187.Utils.Helper

import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

/**
 * Receives PagingData pages; Diff decides which rows are moved, changed or rebound when a new page
 * or refresh arrives.
 */
class MyOrderListPageAdapter @Inject constructor() :
    PagingDataAdapter<CustomerMyOrdersPaggerModel, MyOrderListPageAdapter.OrderViewHolder>(Diff()) {

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * getItem returns null for placeholder positions, in which case binds is skipped and the row
     * keeps whatever it last showed.
     */
    override fun onBindViewHolder(holder: MyOrderListPageAdapter.OrderViewHolder, position: Int) {
        getItem(position)?.let { holder.binds(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyOrderListPageAdapter.OrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_orders_list_item, parent, false)

        return OrderViewHolder(view)
    }

    /**
     * Looks up each child view once when the row is created, so later binds only update the cached
     * views.
     */
    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var orderId: TextView = itemView.findViewById(R.id.orderId)
        var _linearOrderList: LinearLayout = itemView.findViewById(R.id._linearOrderList)
        var orderStatus: TextView = itemView.findViewById(R.id.orderStatus)
        var totalPrice: TextView = itemView.findViewById(R.id.totalPrice)
        var payButton: TextView = itemView.findViewById(R.id.payButton)
        var cancelButton: TextView = itemView.findViewById(R.id.cancleButton)
        var orderDate: TextView = itemView.findViewById(R.id.orderDate)

        fun binds(order: CustomerMyOrdersPaggerModel) {
            val sharedPreference = NewSharedPreference.instance
            val storeDetails = sharedPreference.selectedNewStore
            // Throws a NullPointerException if no store is selected or its theme or base_style is
            // missing.
            val baseStyle = storeDetails!!.theme!!.base_style!!

            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            // Color.parseColor throws IllegalArgumentException if the checked color string is
            // still not a valid color.
            drawable.setColor(Color.parseColor(Helper.colorcodeverify(baseStyle.button_color)))
            drawable.cornerRadius = 10f
            payButton.background = drawable
            payButton.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle.button_text_color)))

            orderId.text = "#" + order.id
            // Hidden up front because the "processing" branch below never touches cancelButton, so
            // it relies on this line to stay hidden.
            cancelButton.visibility = View.GONE

            // Replaces the "T" separator of an ISO-style date-time with a space before
            // Helper.ChangeDateToString reformats it.
            orderDate.text = Helper.ChangeDateToString(order.date_created.toString().replace("T"," "))

            // Rows are recycled, so every branch sets payButton visibility again; only "pending"
            // makes it visible.
            when(order.status){
                "completed"->{
                    orderStatus.text = appContext!!.getString(R.string.completed)
                    orderStatus.setTextColor(ContextCompat.getColor(appContext!!, R.color.stock))
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }
                "pending"->{
                    orderStatus.text = appContext!!.getString(R.string.pending)
                    orderStatus.setTextColor(ContextCompat.getColor(appContext!!, R.color.red))
                    payButton.visibility = View.VISIBLE
                    cancelButton.visibility = View.GONE
                }
                "processing"->{
                    orderStatus.text = appContext!!.getString(R.string.processing)
                    orderStatus.setTextColor(ContextCompat.getColor(appContext!!, R.color.processing))
                    payButton.visibility = View.GONE
                }
                "on-hold"->{
                    orderStatus.text = appContext!!.getString(R.string.on_hold)
                    orderStatus.setTextColor(ContextCompat.getColor(appContext!!, R.color.red))
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }
                "cancelled"->{
                    orderStatus.text = appContext!!.getString(R.string.cancel_capital)
                    orderStatus.setTextColor(ContextCompat.getColor(appContext!!, R.color.red))
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }
                "refunded"->{
                    // Statuses without a string resource show the raw status text, e.g.
                    // "refunded".
                    orderStatus.text = order.status
                    orderStatus.setTextColor(ContextCompat.getColor(appContext!!, R.color.red))
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }
                "failed"->{
                    orderStatus.text = order.status
                    orderStatus.setTextColor(ContextCompat.getColor(appContext!!, R.color.red))
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }
                "trash"->{
                    orderStatus.text = order.status
                    orderStatus.setTextColor(ContextCompat.getColor(appContext!!, R.color.red))
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }
                "any"->{
                    orderStatus.text = order.status
                    orderStatus.setTextColor(ContextCompat.getColor(appContext!!, R.color.red))
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }
                else->{
                    orderStatus.text = order.status
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }
            }

            //order status code end

            val json = NewSharedPreference.instance.getString("responseSettingData")
            // Parses the whole stored settings array on every bind; the two loops below scan it
            // for the currency position and decimal count.
            val settingResponse =
                Gson().fromJson(json, Array<SettingResponse>::class.java).toList()
            val format: NumberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
            // Defaults used when the settings contain no matching entry.
            var currencyPosition = "left"
            var decPoint = 2
            // The last entry with this id wins, and a non-String value is ignored.
            for (i in settingResponse) {
                if (i.id == "woocommerce_currency_pos" && i.value is String) {
                    currencyPosition = (i.value as String).lowercase(Locale.ROOT)
                }
            }
            for (i in settingResponse) {
                // toInt throws NumberFormatException if the stored decimal count is not a whole
                // number.
                if (i.id == "woocommerce_price_num_decimals" && i.value is String) {
                    decPoint = (i.value as String).lowercase(Locale.ROOT).toInt()
                }
            }
            // Fixing both limits pads and rounds to exactly decPoint digits, e.g. total "1234.5"
            // with decPoint 2 and Locale.ENGLISH grouping gives "1,234.50".
            format.minimumFractionDigits = decPoint
            format.maximumFractionDigits = decPoint

            // With symbol "$" and 1,234.50: left_space gives "$ 1,234.50", right_space "1,234.50
            // $", left "$1,234.50", right "1,234.50$"; any other position falls back to left.
            // toFloat throws if total is not numeric.
            when (currencyPosition) {
                "left_space" -> totalPrice.text =
                    Constants.currencySymbol + " " + format.format(
                        order.total.toFloat()
                    )
                "right_space" -> totalPrice.text =
                    format.format(order.total.toFloat()) + " " + Constants.currencySymbol
                "left" -> totalPrice.text =
                    Constants.currencySymbol + format.format(
                        order.total.toFloat()
                    )
                "right" -> totalPrice.text =
                    format.format(order.total.toFloat()) + Constants.currencySymbol
                else -> totalPrice.text =
                    Constants.currencySymbol + format.format(
                        order.total.toFloat()
                    )
            }
            // The listener is only attached for pending orders, which are also the only ones whose
            // pay button is visible.
            if (order.status == "pending") {
                payButton.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("order_id", order.id.toString())
                    bundle.putString("order_key", order.order_key)
                    bundle.putString("total_amount",order.total)
                    bundle.putString("total_item", order.line_items!!.size.toString() + "")
                    bundle.putString("calling_class", "myOrder")
                    var orderId = order.id
                    var orderKey = order.order_key
                    val storeDetails = NewSharedPreference.instance.selectedNewStore

                    // Builds the WooCommerce order-pay URL, e.g. id 42 and key k give site_url +
                    // "/checkout/order-pay/42/?pay_for_order=true&key=k".
                    var url = storeDetails!!.site_url + "/checkout/order-pay/" +orderId+"/?pay_for_order=true&key="+ orderKey

                    // The payment screen reads checkOutUrl, slug, order_id and callingClass from
                    // the "extra" bundle.
                    val intent = Intent(appContext!! ,CustomerPaymentWebviewActivity::class.java)
                    val bundleNew = Bundle()
                    bundleNew.putString("checkOutUrl",url)
                    bundleNew.putString("slug", appContext!!.getString(R.string.onlyPayment))
                    bundleNew.putString("order_id", orderId.toString())
                    bundleNew.putString("callingClass", Const.FROM_PAYMENT_ACTIVITY)
                    intent.putExtra("extra", bundleNew)
                    // The cast below throws ClassCastException if appContext is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    (appContext!! as Activity).startActivity(intent)
                }
            }

            // A tap anywhere on the row opens the order details screen, passing the order id as a
            // string in the "extra" bundle.
            _linearOrderList.setOnClickListener {
                val intent = Intent(appContext!!, CustomerMyOrderDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("orderId", order.id.toString())
                intent.putExtra("extra", bundle)
                appContext!!.startActivity(intent)
            }
        }
    }

    /**
     * Supplies the comparisons PagingDataAdapter uses to compute minimal updates between the old
     * and new lists.
     */
    class Diff : DiffUtil.ItemCallback<CustomerMyOrdersPaggerModel>() {
        override fun areItemsTheSame(
            oldItem: CustomerMyOrdersPaggerModel,
            newItem: CustomerMyOrdersPaggerModel
        ): Boolean {
            // Rows are the same order when ids match; a null id on either side throws a
            // NullPointerException.
            return oldItem.id!! == newItem.id!!
        }

        override fun areContentsTheSame(
            oldItem: CustomerMyOrdersPaggerModel,
            newItem: CustomerMyOrdersPaggerModel
        ): Boolean {
            // Relies on the model's equals to decide whether a matching row needs rebinding.
            return oldItem == newItem
        }

    }


}
