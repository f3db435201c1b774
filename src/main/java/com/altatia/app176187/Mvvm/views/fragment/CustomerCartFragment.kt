/*
 * Runs the cart screen from the Room rows. onResume calls loadCart, which rebuilds the adapter and
 * the totals, and then verifyCart, which sends the rows to the store and shows its messages. The
 * coupon and points state (appliedCoupon, pointsDiscount, redeemedPoints) lives in fields and is
 * folded into subTotal and discount whenever calculateTotals runs, so each change to the rows, the
 * coupon or the points ends in a call to it. The adapter calls back through Cart and
 * CartItemDelete to reload after a row changes. Checkout hands the coupon and points figures to
 * the checkout screen as extras. Prices follow the currency position and decimal settings in the
 * stored settings JSON.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.adapter.Cart.CustomerCartAdapter
import com.altatia.app176187.Mvvm.model.response.Coupon.CouponMessageResponseModel
import com.altatia.app176187.Mvvm.model.response.Coupon.CouponResponseModel
import com.altatia.app176187.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.altatia.app176187.Mvvm.presenter.CustomerCartItemDeletePresenter
import com.altatia.app176187.Mvvm.presenter.CustomerCartPresenter
import com.altatia.app176187.Mvvm.presenter.CustomerCartSetTaxPresenter
import com.altatia.app176187.Mvvm.presenter.CustomerCartSetTotalFunction
import com.altatia.app176187.Mvvm.presenter.DeleteCouponAndReward
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.CustomerRewardsRedeemViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerVerifyCartItemViewModel
import com.altatia.app176187.Mvvm.views.activity.Checkout.CustomerCustomCheckout
import com.altatia.app176187.R
import com.altatia.app176187.RoomDatabase.AppDataBase
import com.altatia.app176187.RoomDatabase.CartTableEntity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import java.util.Locale

/**
 * The cart: rows from Room, verified against the store, coupon and points, totals, checkout.
 * Totals: subtotal = sum of unit price x quantity; a percent coupon takes amount% of it, a
 * fixed coupon its amount (never more than the subtotal); redeemed points take the discount the
 * store answered (never more than what is left). The rows carry no tax amount, so the tax line
 * stays 0 and hidden.
 */
class CustomerCartFragment : Fragment(), CustomerCartPresenter, CustomerCartItemDeletePresenter,
    CustomerCartSetTaxPresenter, CustomerCartSetTotalFunction, DeleteCouponAndReward {

    /**
     * The same list object is handed to each new adapter. loadCart clears and refills it in place.
     */
    var arrCartData = ArrayList<CartTableEntity>()
    var cartAdapter: CustomerCartAdapter? = null
    var recyclerCart: RecyclerView? = null
    var emptyCartLay: LinearLayout? = null
    var cartDataLay: LinearLayout? = null
    var tv_subTotal: TextView? = null
    var tv_tax: TextView? = null
    var tv_discount: TextView? = null
    var tv_total: TextView? = null
    var tv_verifyMessage: TextView? = null
    var et_coupon: EditText? = null
    var tv_couponMessage: TextView? = null
    var couponAppliedLay: LinearLayout? = null
    var tv_couponCode: TextView? = null
    var rewardLay: LinearLayout? = null
    var et_points: EditText? = null
    var tv_rewardMessage: TextView? = null

    /** The applied coupon, null when none. */
    var appliedCoupon: CouponResponseModel? = null
    /**
     * The last computed subtotal. Coupon requests and checkout read it, so it is only current
     * after calculateTotals.
     */
    var subTotal = 0.0
    /**
     * The coupon part and the points part together. Checkout splits them apart again by
     * recomputing the coupon part.
     */
    var discount = 0.0
    /** The redeemed points and the discount the store gives for them, "" and 0 when none. */
    var redeemedPoints = ""
    /**
     * Kept across reloads. calculateTotals clips it each time to what the coupon leaves of the
     * subtotal.
     */
    var pointsDiscount = 0.0
    private val amsServices = AmsServices()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_customer_cart, container, false)
        val back = v.findViewById<ImageView>(R.id.iv_back)
        // The back arrow shows only when the cart is its own screen ("iv_back" = "yes").
        if (arguments?.getString("iv_back") == "yes") {
            back.visibility = View.VISIBLE
            back.setOnClickListener { requireActivity().finish() }
        } else {
            back.visibility = View.GONE
        }
        recyclerCart = v.findViewById(R.id.recyclerCart)
        emptyCartLay = v.findViewById(R.id.emptyCartLay)
        cartDataLay = v.findViewById(R.id.cartDataLay)
        tv_subTotal = v.findViewById(R.id.tv_subTotal)
        tv_tax = v.findViewById(R.id.tv_tax)
        tv_discount = v.findViewById(R.id.tv_discount)
        tv_total = v.findViewById(R.id.tv_total)
        tv_verifyMessage = v.findViewById(R.id.tv_verifyMessage)
        et_coupon = v.findViewById(R.id.et_coupon)
        tv_couponMessage = v.findViewById(R.id.tv_couponMessage)
        couponAppliedLay = v.findViewById(R.id.couponAppliedLay)
        tv_couponCode = v.findViewById(R.id.tv_couponCode)
        rewardLay = v.findViewById(R.id.rewardLay)
        et_points = v.findViewById(R.id.et_points)
        tv_rewardMessage = v.findViewById(R.id.tv_rewardMessage)
        recyclerCart!!.layoutManager = LinearLayoutManager(requireActivity())

        v.findViewById<TextView>(R.id.btn_applyCoupon).setOnClickListener {
            val code = et_coupon!!.text.toString().trim()
            // An empty code sends no request.
            if (code.isNotEmpty()) submitCoupon(code)
        }
        v.findViewById<ImageView>(R.id.iv_removeCoupon).setOnClickListener { cancelClick() }
        v.findViewById<TextView>(R.id.btn_checkout).setOnClickListener {
            val intent = Intent(requireActivity(), CustomerCustomCheckout::class.java)
            intent.putExtra("coupon_code", appliedCoupon?.code ?: "")
            // Worked example: subtotal 100, a 10 percent coupon and a points discount of 5 give
            // discount 15. The extras are coupon_discount 10 and points_discount 15 - 10 = 5.
            val coupon = couponDiscount(appliedCoupon, subTotal)
            intent.putExtra("coupon_discount", coupon)
            intent.putExtra("points", redeemedPoints)
            intent.putExtra("points_discount", discount - coupon)
            startActivity(intent)
        }

        // Points can be redeemed only where the store runs the points plugin.
        var wooRewardsPoints = false
        // Any exception while reading the plugin list, such as a missing selected store, leaves
        // the flag false and hides the points section.
        try {
            for (plugin in NewSharedPreference.getInstance().selectedNewStore!!.active_plugins) {
                if (plugin.name == "WooCommerce Points and Rewards") wooRewardsPoints = true
            }
        } catch (e: Exception) {
        }
        rewardLay!!.visibility = if (wooRewardsPoints) View.VISIBLE else View.GONE
        v.findViewById<TextView>(R.id.btn_redeem).setOnClickListener { redeemPoints() }
        return v
    }

    override fun onResume() {
        super.onResume()
        // loadCart has to run first, because verifyCart reads arrCartData and does nothing when it
        // is empty.
        loadCart()
        verifyCart()
    }

    /** Reads the rows, shows the list or the empty-cart view, and recomputes the totals. */
    fun loadCart() {
        arrCartData.clear()
        arrCartData.addAll(AppDataBase.getAppDatabase(requireActivity()).roomDao().getProducts())
        if (arrCartData.isEmpty()) {
            emptyCartLay!!.visibility = View.VISIBLE
            cartDataLay!!.visibility = View.GONE
        } else {
            emptyCartLay!!.visibility = View.GONE
            cartDataLay!!.visibility = View.VISIBLE
        }
        // The rows get the same formatPrice as the totals, so every price on screen has one
        // format.
        cartAdapter = CustomerCartAdapter(arrCartData, requireActivity(), this, this) { formatPrice(it) }
        recyclerCart!!.adapter = cartAdapter
        calculateTotals()
    }

    fun calculateTotals() {
        subTotal = 0.0
        for (item in arrCartData) {
            // Worked example: price "12.50" with quantity "2" adds 25.0. An unreadable price
            // counts as 0, and an unreadable quantity counts as 1.
            subTotal += (item.productPrice?.toDoubleOrNull() ?: 0.0) * (item.productQuantity?.toIntOrNull() ?: 1)
        }
        discount = couponDiscount(appliedCoupon, subTotal)
        // Worked example: subtotal 20 and a fixed coupon of 15 leave 5, so 10 points-discount is
        // clipped to 5. The discount becomes 20 and the total 0.
        discount += Math.min(pointsDiscount, subTotal - discount)
        // The second argument fills the subtotal line, not a total.
        setCartTax(0.0, subTotal)
        // The first argument is the subtotal and the second is what is paid. The discount line is
        // their difference.
        cartSetTotal(subTotal, subTotal - discount)
    }

    override fun Cart(id: String) {
        loadCart()
    }

    override fun CartItemDelete(status: String) {
        loadCart()
    }

    /**
     * Writes the subtotal text and the tax text. The tax row, the view's parent, is hidden unless
     * tax is above 0.
     */
    override fun setCartTax(tax: Double, total: Double) {
        tv_subTotal!!.text = formatPrice(total)
        tv_tax!!.text = formatPrice(tax)
        (tv_tax!!.parent as View).visibility = if (tax > 0) View.VISIBLE else View.GONE
    }

    override fun cartSetTotal(db: Double, totalAmountRewards: Double) {
        // Worked example: 100 and 85 show "-" followed by the formatted 15. A difference of 0
        // hides the row.
        tv_discount!!.text = "-" + formatPrice(db - totalAmountRewards)
        (tv_discount!!.parent as View).visibility = if (db - totalAmountRewards > 0) View.VISIBLE else View.GONE
        tv_total!!.text = formatPrice(totalAmountRewards)
    }

    /** Removes the applied coupon. */
    override fun cancelClick() {
        // The points stay applied, and recalculating lets them take more of the subtotal. With
        // subtotal 20, coupon 15 and points 10, the points part goes from 5 to 10.
        appliedCoupon = null
        couponAppliedLay!!.visibility = View.GONE
        tv_couponMessage!!.text = ""
        calculateTotals()
    }

    private fun submitCoupon(code: String) {
        // The code is checked against the current subtotal as cartTotal formats it. An empty
        // answer list changes nothing, and only the first coupon in the answer is applied.
        amsServices.getSubmitCouponData(code, cartTotal())
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<CouponResponseModel>>() {
                override fun onSuccess(t: List<CouponResponseModel>) {
                    if (t.isEmpty()) return
                    appliedCoupon = t[0]
                    couponAppliedLay!!.visibility = View.VISIBLE
                    tv_couponCode!!.text = t[0].code
                    tv_couponMessage!!.text = getString(R.string.coupon_applied)
                    et_coupon!!.setText("")
                    calculateTotals()
                }

                // A refused code: the store's own message is shown.
                override fun onError(e: Throwable) {
                    Log.e("CouponApiFail", e.toString())
                    // A second request asks the store for the reason the code was refused.
                    showCouponMessage(code)
                }
            })
    }

    private fun showCouponMessage(code: String) {
        amsServices.getSubmitCouponValidationmessage(code, cartTotal())
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<CouponMessageResponseModel>() {
                override fun onSuccess(t: CouponMessageResponseModel) {
                    tv_couponMessage!!.text = t.message?.toString() ?: getString(R.string.coupon_invalid)
                }

                override fun onError(e: Throwable) {
                    var message = getString(R.string.coupon_invalid)
                    try {
                        // An HTTP error body is read with the same message model. An unreadable
                        // body or a body without a message keeps the default coupon_invalid text.
                        if (e is HttpException) {
                            val body = e.response()?.errorBody()?.string()
                            val error = Gson().fromJson(body, CouponMessageResponseModel::class.java)
                            if (error?.message != null) message = error.message.toString()
                        }
                    } catch (ex: Exception) {
                        Log.e("CouponMessage", ex.toString())
                    }
                    tv_couponMessage!!.text = message
                }
            })
    }

    /**
     * Locale.ENGLISH keeps the decimal point as "." with no grouping, so 1234.5 becomes "1234.50".
     */
    private fun cartTotal() = String.format(Locale.ENGLISH, "%.2f", subTotal)

    /** Checks the rows against the store; its messages (stock, price), also those per line, are shown above the list. */
    private fun verifyCart() {
        // With an empty cart no request is sent and the message view is left as it was.
        if (arrCartData.isEmpty()) return
        val viewModel = ViewModelProvider(this)[CustomerVerifyCartItemViewModel::class.java]
        viewModel.verifyCartResponse.observe(viewLifecycleOwner) {
            // The cart-level message comes first, then the line messages, with empty ones dropped.
            // "Cart updated" with lines null and "Out of stock" gives "Cart updated\nOut of
            // stock".
            val message = (listOf(it) + it.line_items.orEmpty()).map { line -> line.message?.toString() ?: "" }
                .filter { line -> line.isNotEmpty() }.joinToString("\n")
            tv_verifyMessage!!.text = message
            tv_verifyMessage!!.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.verifyCartItem(lineItems(arrCartData))
    }

    private fun redeemPoints() {
        val points = et_points!!.text.toString().trim()
        // An empty field sends no request.
        if (points.isEmpty()) return
        val viewModel = ViewModelProvider(this)[CustomerRewardsRedeemViewModel::class.java]
        viewModel.customerRewardRespnse.observe(viewLifecycleOwner) {
            // An empty answer leaves the current redemption as it is.
            if (it.isEmpty()) return@observe
            tv_rewardMessage!!.text = it[0].message?.toString() ?: ""
            // A refusal (no discount in the answer) takes back an earlier redemption.
            pointsDiscount = it[0].discount?.toDoubleOrNull() ?: 0.0
            redeemedPoints = it[0].points ?: ""
            calculateTotals()
        }
        // The body holds the cart's line_items plus a "points" field with the number typed in.
        val body = lineItems(arrCartData)
        body.addProperty("points", points)
        viewModel.submitRewardRedeemData(body)
    }

    /**
     * Reads the stored settings JSON array. Missing or unreadable JSON gives an empty list, and
     * formatPrice then falls back to the left position with 2 decimals.
     */
    private fun settings(): List<SettingResponse> {
        return try {
            Gson().fromJson(NewSharedPreference.getInstance().getString("responseSettingData"), Array<SettingResponse>::class.java).toList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun formatPrice(value: Double): String {
        var position = "left"
        var decimals = 2
        for (s in settings()) {
            // Only string values are read. A decimals value that is not a number keeps 2.
            if (s.id == "woocommerce_currency_pos" && s.value is String) position = s.value as String
            if (s.id == "woocommerce_price_num_decimals" && s.value is String) decimals = (s.value as String).toIntOrNull() ?: 2
        }
        // Worked example: 12.5 with 2 decimals and "right_space" gives "12.50", a space, and then
        // the currency symbol.
        val amount = String.format(Locale.ENGLISH, "%." + decimals + "f", value)
        // A missing or unknown position puts the symbol on the left with no space.
        return when (position) {
            "right" -> amount + Constants.currencySymbol
            "right_space" -> amount + " " + Constants.currencySymbol
            "left_space" -> Constants.currencySymbol + " " + amount
            else -> Constants.currencySymbol + amount
        }
    }

    companion object {
        fun newIntance(): Fragment {
            return CustomerCartFragment()
        }

        /** percent: amount% of the subtotal; any other type: the amount, at most the subtotal. */
        fun couponDiscount(coupon: CouponResponseModel?, subTotal: Double): Double {
            if (coupon == null) return 0.0
            val amount = coupon.amount?.toDoubleOrNull() ?: 0.0
            return if (coupon.discount_type == "percent") subTotal * amount / 100 else Math.min(subTotal, amount)
        }

        /** {"line_items":[{product_id, variation_id, quantity}]} as the store's cart and order calls take it. */
        fun lineItems(list: List<CartTableEntity>): JsonObject {
            val items = JsonArray()
            for (item in list) {
                val line = JsonObject()
                line.addProperty("product_id", item.productID)
                line.addProperty("variation_id", if (item.variationId.isNullOrEmpty()) "0" else item.variationId)
                line.addProperty("quantity", item.productQuantity)
                items.add(line)
            }
            val obj = JsonObject()
            obj.add("line_items", items)
            return obj
        }
    }
}
