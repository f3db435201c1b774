/*
 * Builds the checkout form from the store's field definitions, then creates the order. The fields
 * view model supplies billing, shipping and additional definitions, which become EditTexts tagged
 * with their keys; a fetched profile address fills the empty ones. Each change of country or of
 * the ship-to-different box asks the shipping service for the methods that apply, and picking a
 * shipping or payment method sets the state that placeOrder reads. placeOrder checks required
 * fields and choices, builds the order JSON on top of the cart's line items, and on success clears
 * the cart and, except for cash on delivery, opens the payment page.
 */
package com.altatia.app176187.Mvvm.views.activity.Checkout

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.altatia.app176187.Mvvm.model.request.ApplicableShippingMethodsRequest.ShippingMethodsRequest
import com.altatia.app176187.Mvvm.model.response.ApplicableShippingMethodsResponse.ShippingMethodsResponse
import com.altatia.app176187.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse
import com.altatia.app176187.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.altatia.app176187.Mvvm.presenter.PaymentMethodsClick
import com.altatia.app176187.Mvvm.presenter.ShippingMethodsClick
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Utils.Const
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.CustomerCheckoutFieldsViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerCreateOrderViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerPaymentMethodsViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerUserDetailsViewModel
import com.altatia.app176187.Mvvm.views.activity.PaymentWebview.CustomerPaymentWebviewActivity
import com.altatia.app176187.Mvvm.views.fragment.CustomerCartFragment
import com.altatia.app176187.R
import com.altatia.app176187.RoomDatabase.AppDataBase
import com.altatia.app176187.Utils.Helper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Checkout: billing (and optionally shipping) fields as the store defines them, countries from
 * the cached list, shipping and payment methods, then the order, for a signed-in customer
 * (IS_GUEST true) or a guest. A required field left empty refuses the order.
 */
class CustomerCustomCheckout : AppCompatActivity(), ShippingMethodsClick, PaymentMethodsClick {

    /**
     * Adapters for the billing and shipping country lists; selectCountry replaces them, and the
     * item click handlers read whichever is current.
     */
    var adapter: ArrayAdapter<String>? = null
    var shippingAdapter: ArrayAdapter<String>? = null

    var ll_billingFields: LinearLayout? = null
    var ll_shippingFields: LinearLayout? = null
    var ll_shippingLay: LinearLayout? = null
    var cb_shipDifferent: CheckBox? = null
    var billingCountrySearch: SearchView? = null
    var shippingCountrySearch: SearchView? = null
    var billingCountryList: ListView? = null
    var shippingCountryList: ListView? = null
    var rg_shippingMethods: RadioGroup? = null
    var rg_paymentMethods: RadioGroup? = null
    var tv_total: TextView? = null
    var btn_additionalFields: TextView? = null
    var progressBar: ProgressBar? = null

    /** Field key -> {label, required, type, priority}, as the store sends them. */
    var billingDefs: List<Pair<String, Map<*, *>>> = emptyList()
    /**
     * Same shape as billingDefs and filled in the same observer.
     */
    var shippingDefs: List<Pair<String, Map<*, *>>> = emptyList()
    /**
     * Labels of the store's additional fields, offered in CustomerAdditionalFieldsActivity.
     */
    var additionalLabels = ArrayList<String>()
    /**
     * The comma-joined labels returned by that screen, sent as customer_note.
     */
    var customerNote = ""
    var countries: List<CustomerCountryDataResponse> = emptyList()
    /**
     * Country codes chosen in the pickers; empty until a country is picked, which missingField
     * treats as not filled.
     */
    var billingCountryCode = ""
    var shippingCountryCode = ""
    /**
     * The customer's billing address as a plain map, looked up by the form's field keys; null
     * until fetched.
     */
    var profileBilling: Map<*, *>? = null

    /**
     * Cleared whenever a new list of shipping methods arrives, so a choice never outlives the list
     * it came from.
     */
    var shippingMethodId = ""
    var shippingMethodTitle = ""
    var shippingCost = 0f
    var paymentMethodId = ""
    var paymentMethodTitle = ""
    var couponCode = ""
    /** The coupon's discount and that of the points redeemed in the cart. */
    var couponDiscount = 0.0
    /**
     * Passed on unchanged as the order's "points" property when non-empty.
     */
    var points = ""
    var subTotal = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_custom_checkout)
        ll_billingFields = findViewById(R.id.ll_billingFields)
        ll_shippingFields = findViewById(R.id.ll_shippingFields)
        ll_shippingLay = findViewById(R.id.ll_shippingLay)
        cb_shipDifferent = findViewById(R.id.cb_shipDifferent)
        billingCountrySearch = findViewById(R.id.billingCountrySearch)
        shippingCountrySearch = findViewById(R.id.shippingCountrySearch)
        billingCountryList = findViewById(R.id.billingCountryList)
        shippingCountryList = findViewById(R.id.shippingCountryList)
        rg_shippingMethods = findViewById(R.id.rg_shippingMethods)
        rg_paymentMethods = findViewById(R.id.rg_paymentMethods)
        tv_total = findViewById(R.id.tv_total)
        btn_additionalFields = findViewById(R.id.btn_additionalFields)
        progressBar = findViewById(R.id.progressBar)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        couponCode = intent.getStringExtra("coupon_code") ?: ""
        val cart = AppDataBase.getAppDatabase(this).roomDao().getProducts()
        // Price times quantity for each cart row; an unparsable price counts as 0 and an
        // unparsable quantity as 1, so "12.50" and "2" add 25.0.
        for (item in cart) subTotal += (item.productPrice?.toDoubleOrNull() ?: 0.0) * (item.productQuantity?.toIntOrNull() ?: 1)
        // Both discounts are subtracted together in showTotal.
        couponDiscount = intent.getDoubleExtra("coupon_discount", 0.0) + intent.getDoubleExtra("points_discount", 0.0)
        points = intent.getStringExtra("points") ?: ""
        showTotal()

        // Toggling the box changes which address the shipping request reads, so the methods are
        // fetched again.
        cb_shipDifferent!!.setOnCheckedChangeListener { _, checked ->
            ll_shippingLay!!.visibility = if (checked) View.VISIBLE else View.GONE
            loadShippingMethods()
        }
        btn_additionalFields!!.setOnClickListener {
            val i = Intent(this, CustomerAdditionalFieldsActivity::class.java)
            i.putStringArrayListExtra("fields", additionalLabels)
            // Request code 7 is the one onActivityResult matches.
            startActivityForResult(i, 7)
        }
        findViewById<TextView>(R.id.btn_placeOrder).setOnClickListener { placeOrder() }

        // The countries come from the cache and are ready before the field and profile observers
        // are registered, so prefill can select one.
        setupCountries()

        val fieldsViewModel = ViewModelProvider(this)[CustomerCheckoutFieldsViewModel::class.java]
        fieldsViewModel.checkoutFieldsResponse.observe(this) {
            // Each emission rebuilds the field views from scratch; prefill then refills the empty
            // ones from the profile.
            billingDefs = fieldDefs(it.billing)
            shippingDefs = fieldDefs(it.shipping)
            addFields(ll_billingFields!!, billingDefs)
            addFields(ll_shippingFields!!, shippingDefs)
            additionalLabels.clear()
            // An additional field without a label is offered under its key.
            for (def in fieldDefs(it.additional)) additionalLabels.add(def.second["label"]?.toString() ?: def.first)
            btn_additionalFields!!.visibility = if (additionalLabels.isEmpty()) View.GONE else View.VISIBLE
            // Called here and in the profile observer because either response may arrive first:
            // prefill returns until the profile exists and finds nothing to fill until the
            // definitions have arrived.
            prefill()
        }
        fieldsViewModel.getCheckoutFields("")

        val paymentViewModel = ViewModelProvider(this)[CustomerPaymentMethodsViewModel::class.java]
        paymentViewModel.paymentOtionsResponse.observe(this) { list ->
            rg_paymentMethods!!.removeAllViews()
            for (method in list) {
                val rb = RadioButton(this)
                rb.text = method.title
                // A payment choice only records the method; it does not change the total.
                rb.setOnClickListener { methodclick(method.id ?: "", method.title ?: "") }
                rg_paymentMethods!!.addView(rb)
            }
        }
        paymentViewModel.getPaymentMethods(NewSharedPreference.getInstance().getString(Constants.getPaymentGateWayApi))

        // A signed-in customer's billing address fills the form.
        if (NewSharedPreference.getInstance().getBoolean(Constants.IS_GUEST)) {
            val userViewModel = ViewModelProvider(this)[CustomerUserDetailsViewModel::class.java]
            userViewModel.userDetails.observe(this) {
                // Round-trips through JSON to turn the billing object into a map that can be read
                // by field key.
                profileBilling = Gson().fromJson(Gson().toJson(it.billing), Map::class.java)
                prefill()
            }
            userViewModel.fetchUserDetails("")
        }
        // The first fetch uses whatever country codes are set at this point, possibly empty ones.
        loadShippingMethods()

        // Any failure here, such as no saved store or theme or an unparsable colour, leaves the
        // default status bar.
        try {
            val baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A return without RESULT_OK keeps the earlier note.
        if (requestCode == 7 && resultCode == RESULT_OK) customerNote = data?.getStringExtra("additional") ?: ""
    }

    /**
     * Keeps the entries whose value is an object and sorts them by numeric priority, a missing
     * priority counting as 0: first_name at 10, email at 110 and an entry without priority come
     * out as that entry, first_name, email. A non-map argument gives an empty list.
     */
    private fun fieldDefs(fields: Any?): List<Pair<String, Map<*, *>>> {
        val map = fields as? Map<*, *> ?: return emptyList()
        return map.entries.mapNotNull { e -> (e.value as? Map<*, *>)?.let { Pair(e.key.toString(), it) } }
            .sortedBy { (it.second["priority"] as? Number)?.toDouble() ?: 0.0 }
    }

    /** One EditText per field, tagged with its key; the country field is the country picker. */
    private fun addFields(container: LinearLayout, defs: List<Pair<String, Map<*, *>>>) {
        // Cleared first, so a repeated response does not duplicate the fields.
        container.removeAllViews()
        for ((key, def) in defs) {
            // Country fields get no EditText; their value is the code from the country picker.
            if (def["type"] == "country") continue
            val et = EditText(this)
            // The tag is the key that fieldValue, prefill and address use to find the view.
            et.tag = key
            // Only a Boolean true marks a field as required, both here and in missingField.
            et.hint = label(key, def) + if (def["required"] == true) " *" else ""
            when (def["type"]) {
                "email" -> et.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                "tel" -> et.inputType = InputType.TYPE_CLASS_PHONE
                else -> et.inputType = InputType.TYPE_CLASS_TEXT
            }
            container.addView(et)
        }
    }

    private fun label(key: String, def: Map<*, *>): String = def["label"]?.toString() ?: key

    private fun prefill() {
        val billing = profileBilling ?: return
        for (i in 0 until ll_billingFields!!.childCount) {
            // The cast holds because addFields puts only EditTexts into this container.
            val et = ll_billingFields!!.getChildAt(i) as EditText
            val value = billing[et.tag]?.toString() ?: ""
            // Fills only empty fields, so text the user has typed is kept.
            if (et.text.isEmpty() && value.isNotEmpty()) et.setText(value)
        }
        val country = billing["country"]?.toString() ?: ""
        // Takes the profile's country only if none has been picked yet.
        if (country.isNotEmpty() && billingCountryCode.isEmpty()) selectCountry(true, country)
    }

    private fun settings(): List<SettingResponse> = try {
        // A missing or unparsable cache gives an empty list, and then no default country is
        // applied.
        Gson().fromJson(NewSharedPreference.getInstance().getString("responseSettingData"), Array<SettingResponse>::class.java).toList()
    } catch (e: Exception) {
        emptyList()
    }

    /** The cached countries; the store's default country, when it names one, heads the list. */
    private fun setupCountries() {
        try {
            // On failure countries stays empty and both lists show nothing.
            countries = Gson().fromJson(NewSharedPreference.getInstance().getString("responseCountryData"), Array<CustomerCountryDataResponse>::class.java).toList()
        } catch (e: Exception) {
            Log.e("CheckoutCountries", e.toString())
        }
        val default = settings().firstOrNull { it.id == "woocommerce_default_country" && it.value is String }
        if (default != null) {
            // The default country comes first, followed by the countries that
            // CustomerCustomCheckoutSettingCountryFilter accepts.
            countries = countries.filter { it.code == default.value } + countries.filter(CustomerCustomCheckoutSettingCountryFilter(default))
        }
        // A country without a name is listed by its code.
        val names = countries.map { it.name ?: it.code ?: "" }
        // Billing and shipping get separate adapters over separate copies, so filtering one search
        // leaves the other list as it is.
        adapter = CustomerCustomCheckoutFontAdapter(this, Typeface.DEFAULT, ArrayList(names))
        shippingAdapter = CustomerCustomCheckoutFontAdapter(this, Typeface.DEFAULT, ArrayList(names))
        billingCountryList!!.adapter = adapter
        shippingCountryList!!.adapter = shippingAdapter
        billingCountrySearch!!.setOnQueryTextListener(CustomerCustomCheckoutBillingSearchListener(this, billingCountryList!!))
        shippingCountrySearch!!.setOnQueryTextListener(CustomerCustomCheckoutShippingSearchListener(this, shippingCountryList!!))
        billingCountryList!!.setOnItemClickListener { _, _, position, _ ->
            countries.firstOrNull { it.name == adapter!!.getItem(position) }?.code?.let { selectCountry(true, it) }
        }
        shippingCountryList!!.setOnItemClickListener { _, _, position, _ ->
            countries.firstOrNull { it.name == shippingAdapter!!.getItem(position) }?.code?.let { selectCountry(false, it) }
        }
    }

    /** Picks a country by code: the chosen one moves to the top of its list, the list closes. */
    fun selectCountry(billing: Boolean, code: String) {
        // An unknown code changes nothing.
        val country = countries.firstOrNull { it.code == code } ?: return
        // The chosen country first, then the countries that
        // CustomerCustomCheckoutCountryCodeFilter accepts.
        val names = ArrayList(listOf(country.name ?: code) + countries.filter(CustomerCustomCheckoutCountryCodeFilter(code)).map { it.name ?: "" })
        if (billing) {
            billingCountryCode = code
            // The field is replaced too, so the item click handler reads positions from the new
            // list.
            adapter = CustomerCustomCheckoutFontAdapter(this, Typeface.DEFAULT, names)
            billingCountryList!!.adapter = adapter
            // Shows the chosen name in the search box without submitting it.
            billingCountrySearch!!.setQuery(country.name, false)
            // The list is hidden once a country is chosen.
            billingCountryList!!.visibility = View.GONE
        } else {
            shippingCountryCode = code
            shippingAdapter = CustomerCustomCheckoutFontAdapter(this, Typeface.DEFAULT, names)
            shippingCountryList!!.adapter = shippingAdapter
            shippingCountrySearch!!.setQuery(country.name, false)
            shippingCountryList!!.visibility = View.GONE
        }
        // A new country can change which shipping methods apply.
        loadShippingMethods()
    }

    private fun fieldValue(container: LinearLayout, key: String): String {
        // The trimmed text of the EditText tagged with key; a key without such a view, such as a
        // country field, gives "".
        return (container.findViewWithTag<EditText>(key))?.text?.toString()?.trim() ?: ""
    }

    /** The methods that ship to the address in use (shipping address when ticked, else billing) and suit the cart. */
    fun loadShippingMethods() {
        val shipping = cb_shipDifferent!!.isChecked
        val container = if (shipping) ll_shippingFields!! else ll_billingFields!!
        // Sends the country, state and postcode of the address in use with the cart's line items;
        // editing state or postcode does not by itself fetch again.
        val request = ShippingMethodsRequest(
            if (shipping) shippingCountryCode else billingCountryCode,
            fieldValue(container, "state"), fieldValue(container, "postcode"),
            CustomerCartFragment.lineItems(AppDataBase.getAppDatabase(this).roomDao().getProducts()).getAsJsonArray("line_items")
        )
        // Works off the main thread and delivers on it, since the result updates views.
        AmsServices().getApplicableShippingMethods(NewSharedPreference.getInstance().getString(Constants.getApplicableShippingApi), request)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<ShippingMethodsResponse>>() {
                override fun onSuccess(t: List<ShippingMethodsResponse>) {
                    rg_shippingMethods!!.removeAllViews()
                    // A new list drops the previous choice and its cost, so the total shows no
                    // shipping until one is picked.
                    shippingMethodId = ""
                    shippingCost = 0f
                    for (method in t) {
                        // Read through toString, so a number or a numeric string both parse;
                        // anything else counts as 0.
                        val cost = method.cost?.toString()?.toFloatOrNull() ?: 0f
                        val rb = RadioButton(this@CustomerCustomCheckout)
                        // A paid method shows its cost, for example "Flat rate ($5.00)" when the
                        // currency symbol is "$"; a free one shows the title alone.
                        rb.text = (method.method_title ?: method.method_id) + if (cost > 0) " (" + Constants.currencySymbol + String.format(Locale.ENGLISH, "%.2f", cost) + ")" else ""
                        // The method id is passed as both ids; the override stores only the
                        // second.
                        rb.setOnClickListener { methodclick(method.method_id ?: "", method.method_id ?: "", cost, method.method_title ?: "") }
                        rg_shippingMethods!!.addView(rb)
                    }
                    showTotal()
                }

                override fun onError(e: Throwable) {
                    // On failure the earlier buttons and selection are left as they were.
                    Log.e("ApplicableShippingFail", e.toString())
                }
            })
    }

    override fun methodclick(id: String, method_id: String, cost: Float, title: String) {
        // The shipping callback; records what placeOrder puts into shipping_lines and the cost
        // that showTotal adds.
        shippingMethodId = method_id
        shippingMethodTitle = title
        shippingCost = cost
        showTotal()
    }

    override fun methodclick(id: String, title: String) {
        paymentMethodId = id
        paymentMethodTitle = title
    }

    fun showTotal() {
        // A subtotal of 25.00 with 5.00 of discounts and 4.50 shipping shows as 24.50 after the
        // currency symbol.
        tv_total!!.text = Constants.currencySymbol + String.format(Locale.ENGLISH, "%.2f", subTotal - couponDiscount + shippingCost)
    }

    /** The first required field left empty, as its label, or null when the form is complete. */
    fun missingField(): String? {
        // Checks billing in priority order, then shipping only when the separate address is in
        // use, and returns the first gap found.
        for ((key, def) in billingDefs) {
            if (def["required"] != true) continue
            // A country field counts as filled once a code has been picked.
            val empty = if (def["type"] == "country") billingCountryCode.isEmpty() else fieldValue(ll_billingFields!!, key).isEmpty()
            if (empty) return label(key, def)
        }
        if (cb_shipDifferent!!.isChecked) for ((key, def) in shippingDefs) {
            if (def["required"] != true) continue
            val empty = if (def["type"] == "country") shippingCountryCode.isEmpty() else fieldValue(ll_shippingFields!!, key).isEmpty()
            if (empty) return label(key, def)
        }
        return null
    }

    private fun address(container: LinearLayout, defs: List<Pair<String, Map<*, *>>>, country: String): JsonObject {
        val obj = JsonObject()
        for ((key, def) in defs) {
            // Keys come from the store's definitions, so the JSON uses the store's own field
            // names; country fields carry the picked code.
            obj.addProperty(key, if (def["type"] == "country") country else fieldValue(container, key))
        }
        return obj
    }

    fun placeOrder() {
        // The checks run in order: required fields, then a shipping method if any are offered,
        // then a payment method; the first failure shows a toast and stops.
        val missing = missingField()
        if (missing != null) {
            Toast.makeText(this, getString(R.string.field_required, missing), Toast.LENGTH_SHORT).show()
            return
        }
        // When no method is offered, the order goes without shipping_lines.
        if (rg_shippingMethods!!.childCount > 0 && shippingMethodId.isEmpty()) {
            Toast.makeText(this, getString(R.string.select_shipping_method), Toast.LENGTH_SHORT).show()
            return
        }
        if (paymentMethodId.isEmpty()) {
            Toast.makeText(this, getString(R.string.select_payment_method), Toast.LENGTH_SHORT).show()
            return
        }
        val cart = AppDataBase.getAppDatabase(this).roomDao().getProducts()
        // The order JSON starts as the cart's line-item object, and the rest is added to it.
        val order = CustomerCartFragment.lineItems(cart)
        val billing = address(ll_billingFields!!, billingDefs, billingCountryCode)
        order.add("billing", billing)
        // Without a separate address, the billing object serves as the shipping address too.
        order.add("shipping", if (cb_shipDifferent!!.isChecked) address(ll_shippingFields!!, shippingDefs, shippingCountryCode) else billing)
        order.addProperty("payment_method", paymentMethodId)
        order.addProperty("payment_method_title", paymentMethodTitle)
        order.addProperty("customer_note", customerNote)
        if (shippingMethodId.isNotEmpty()) {
            val line = JsonObject()
            line.addProperty("method_id", shippingMethodId)
            line.addProperty("method_title", shippingMethodTitle)
            // The Float's text, such as "4.5" for 4.5f.
            line.addProperty("total", shippingCost.toString())
            val lines = JsonArray()
            lines.add(line)
            order.add("shipping_lines", lines)
        }
        if (couponCode.isNotEmpty()) {
            val line = JsonObject()
            line.addProperty("code", couponCode)
            val lines = JsonArray()
            lines.add(line)
            order.add("coupon_lines", lines)
        }
        if (points.isNotEmpty()) order.addProperty("points", points)

        progressBar!!.visibility = View.VISIBLE
        val viewModel = ViewModelProvider(this)[CustomerCreateOrderViewModel::class.java]
        // Hides the progress bar and tells the user when the request reports an error.
        viewModel.error.observe(this) {
            if (it == true) {
                progressBar!!.visibility = View.GONE
                Toast.makeText(this, getString(R.string.order_failed), Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.createOrderResponse.observe(this) {
            progressBar!!.visibility = View.GONE
            // A response without an id leaves the cart and the screen as they are.
            if (it.id == null) return@observe
            // The cart is emptied as soon as the order exists, before any payment.
            AppDataBase.getAppDatabase(this).roomDao().deleteAll()
            Toast.makeText(this, getString(R.string.order_placed, it.id.toString()), Toast.LENGTH_SHORT).show()
            // Cash on delivery needs no payment page; the other methods are paid on the store's page.
            if (paymentMethodId != "cod") {
                val bundle = Bundle()
                // The order-pay link carries the order id and its key: for order 123 it is
                // site_url + "/checkout/order-pay/123/?pay_for_order=true&key=" + order_key.
                bundle.putString("checkOutUrl", NewSharedPreference.getInstance().selectedNewStore!!.site_url +
                        "/checkout/order-pay/" + it.id + "/?pay_for_order=true&key=" + it.order_key)
                bundle.putString("slug", getString(R.string.onlyPayment))
                bundle.putString("order_id", it.id.toString())
                bundle.putString("callingClass", Const.FROM_PAYMENT_ACTIVITY)
                startActivity(Intent(this, CustomerPaymentWebviewActivity::class.java).putExtra("extra", bundle))
            }
            // Checkout closes whether or not the payment page opens.
            finish()
        }
        // With IS_GUEST true the order is tied to the saved user's id when there is one; otherwise
        // it is sent as a guest order.
        if (NewSharedPreference.getInstance().getBoolean(Constants.IS_GUEST)) {
            val user = NewSharedPreference.getInstance().userData
            if (user != null) order.addProperty("customer_id", user.id)
            viewModel.getCreateOrder(order)
        } else {
            viewModel.getCreateGuestOrder(order)
        }
    }
}
