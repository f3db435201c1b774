/*
 * Sets up what each cart test needs before the screens open: a stub server on port 8390,
 * preferences filled the way the app's start fills them, and an empty cart table. The steps in
 * setUp must keep their order. The server starts first, because the default store, settings,
 * countries and attributes are fetched from it with call. The endpoint routes are then stored as
 * full URLs under the app's Constants keys. Tests seed the cart through addToCart, open screens
 * with Robolectric and pick shipping and payment options by index or title; tearDown stops the
 * server.
 */
package com.altatia.app176187.cart

import com.altatia.app176187.blog.waitFor
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.altatia.app176187.Mvvm.views.activity.Cart.CustomerCartActivity
import com.altatia.app176187.Mvvm.views.activity.Checkout.CustomerCustomCheckout
import com.altatia.app176187.R
import com.altatia.app176187.RoomDatabase.AppDataBase
import com.altatia.app176187.RoomDatabase.CartTableEntity
import com.example.mvvmsamplebypraroop.di.ApiModule
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** What the cart tests share: the stub server, the stored store setup, the cart table and screen helpers. */
abstract class CartTestBase {
    /**
     * Started afresh in setUp and stopped in tearDown; a test may stop it early to see how the
     * screens handle an unreachable store.
     */
    lateinit var server: StubServer
    /**
     * Base of every stored endpoint URL; its port has to match the one passed to StubServer.start.
     */
    val api = "http://127.0.0.1:8390/wp-json/ams/v2/"
    val http = OkHttpClient()
    val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use asks AppDataBase for the DAO again instead of holding one.
     */
    val dao get() = AppDataBase.getAppDatabase(app).roomDao()

    /**
     * Sends a GET, or a JSON POST when body is given, and returns the response text; execute
     * blocks the test thread until the stub answers.
     */
    fun call(url: String, body: String? = null): String {
        val request = Request.Builder().url(url)
        if (body != null) request.post(RequestBody.create(MediaType.parse("application/json"), body))
        return http.newCall(request.build()).execute().body()!!.string()
    }

    /** What the app's start stores: the store, its settings and countries, and the endpoint URLs. */
    @Before
    fun setUp() {
        server = StubServer.start(8390)
        ApiModule.appContext = app
        NewSharedPreference.init(app)
        val prefs = NewSharedPreference.getInstance()
        // The default store is parsed into DataStore with Gson and kept as the selected store.
        prefs.selectedNewStore = Gson().fromJson(call("http://127.0.0.1:8390/default"), DataStore::class.java)
        prefs.putString("responseSettingData", call(api + "settings"))
        prefs.putString("responseCountryData", call(api + "countries"))
        prefs.putString("responseAttributesData", call(api + "products/attributes"))
        // With this symbol the tests' totals read like $67.40.
        Constants.currencySymbol = "$"
        // Each Constants key is paired with a route under api, and the full URL is stored under
        // that key, where the screens read their endpoints.
        mapOf(
            Constants.couponApi to "coupons", Constants.getVerifyCartItemApi to "cart/verify",
            Constants.getCheckOutFieldApi to "checkout-fields", Constants.getPaymentGateWayApi to "payment-gateways",
            Constants.getApplicableShippingApi to "shipping-methods", Constants.getCreateOrderApi to "orders/create",
            Constants.getCreateGuestOrderApi to "orders/guest", Constants.getOrderDetailsApi to "orders/details",
            Constants.getEffectiveDiscountApi to "rewards/discount", Constants.getUserProfileDetailsApi to "customer/profile",
            Constants.getLoginApi to "customer/login"
        ).forEach { (key, route) -> prefs.putString(key, api + route) }
        // Emptying the cart table last means each test's cart holds only what that test adds.
        dao.deleteAll()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds a cart row by position, with quantity and the other fields as strings and the price
     * written into three places; the row goes straight into Room, bypassing the product screens.
     */
    fun addToCart(id: String, name: String, price: String, qty: Int) =
        dao.insertProduct(CartTableEntity(0, id, "", name, "", price, "", "", "false", "false", "publish", "false",
            qty.toString(), "", "0", "", price, "0", "", "false", "simple", "0", price, "0", ""))

    /** Signs in on the app's sign-in screen, as a customer does before the cart. */
    fun signIn(email: String, password: String) {
        // The sign-in screen is built and used like any other, and the test waits for it to finish
        // after the tap.
        val login = Robolectric.buildActivity(NewCustomerLoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id._editEmail).setText(email)
        login.findViewById<EditText>(R.id._editPassword).setText(password)
        login.findViewById<View>(R.id._buttonSignIn).performClick()
        waitFor { login.isFinishing }
        // Clearing the started activities stops whatever sign-in opened from being taken later as
        // the intent the cart or checkout started.
        shadowOf(app).clearNextStartedActivities()
    }

    fun openCart(): CustomerCartActivity {
        // The cart reads its extras from a Bundle under the key extra.
        val intent = Intent(app, CustomerCartActivity::class.java).putExtra("extra", Bundle().apply { putString("iv_back", "yes") })
        return Robolectric.buildActivity(CustomerCartActivity::class.java, intent).setup().get()
    }

    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Defaults to a bare intent; tests pass the cart's started intent instead to carry on from the
     * cart.
     */
    fun openCheckout(intent: Intent = Intent(app, CustomerCustomCheckout::class.java)): CustomerCustomCheckout {
        val checkout = Robolectric.buildActivity(CustomerCustomCheckout::class.java, intent).setup().get()
        // Callers fill fields and choose a payment method right after this, so it waits until
        // billing definitions and at least one payment option are present.
        waitFor { checkout.billingDefs.isNotEmpty() && checkout.rg_paymentMethods!!.childCount > 0 }
        return checkout
    }

    fun fillBilling(checkout: CustomerCustomCheckout, values: Map<String, String>) {
        // Each billing EditText is found by its field key as a view tag; a key with no such field
        // finds no view, and the call fails.
        for ((key, value) in values) checkout.ll_billingFields!!.findViewWithTag<EditText>(key).setText(value)
    }

    /** Ticks the shipping method at [index] (flat rate, then free shipping from 50.00, then local pickup). */
    fun chooseShipping(checkout: CustomerCustomCheckout, index: Int) {
        // Shipping options can arrive after the screen opens, so the group must first have more
        // than index children.
        waitFor { checkout.rg_shippingMethods!!.childCount > index }
        checkout.rg_shippingMethods!!.getChildAt(index).performClick()
    }

    fun choose(group: RadioGroup, title: String) {
        // Titles are matched by prefix and the first matching button is clicked; every child of
        // the group is cast to RadioButton.
        waitFor { (0 until group.childCount).any { (group.getChildAt(it) as RadioButton).text.startsWith(title) } }
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text.startsWith(title) }.performClick()
    }

    /**
     * Keys are the billing field tags that fillBilling looks up; a test can drop one with the
     * minus operator.
     */
    val address = mapOf("first_name" to "Ann", "last_name" to "Lee", "address_1" to "2 High St", "city" to "Boston",
        "postcode" to "02101", "phone" to "5550199", "email" to "ann@example.com")
}
