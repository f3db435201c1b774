package com.altatia.app176187.cart

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.Cart.CustomerCartActivity
import com.altatia.app176187.Mvvm.views.activity.Checkout.CustomerCustomCheckout
import com.altatia.app176187.Mvvm.views.activity.MyOrders.CustomerMyOrderDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.PaymentWebview.CustomerPaymentWebviewActivity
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.Duration

/** Cart, coupon, points, checkout, payment page and order details (C1-C7, C9, C10) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutTest {
    private lateinit var server: StubServer
    private val api = "http://127.0.0.1:8390/wp-json/ams/v2/"
    private val http = OkHttpClient()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val dao get() = AppDataBase.getAppDatabase(app).roomDao()

    private fun call(url: String, body: String? = null): String {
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
        prefs.selectedNewStore = Gson().fromJson(call("http://127.0.0.1:8390/default"), DataStore::class.java)
        prefs.putString("responseSettingData", call(api + "settings"))
        prefs.putString("responseCountryData", call(api + "countries"))
        prefs.putString("responseAttributesData", call(api + "products/attributes"))
        Constants.currencySymbol = "$"
        mapOf(
            Constants.couponApi to "coupons", Constants.getVerifyCartItemApi to "cart/verify",
            Constants.getCheckOutFieldApi to "checkout-fields", Constants.getPaymentGateWayApi to "payment-gateways",
            Constants.getApplicableShippingApi to "shipping-methods", Constants.getCreateOrderApi to "orders/create",
            Constants.getCreateGuestOrderApi to "orders/guest", Constants.getOrderDetailsApi to "orders/details",
            Constants.getEffectiveDiscountApi to "rewards/discount", Constants.getUserProfileDetailsApi to "customer/profile"
        ).forEach { (key, route) -> prefs.putString(key, api + route) }
        dao.deleteAll()
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun addToCart(id: String, name: String, price: String, qty: Int) =
        dao.insertProduct(CartTableEntity(0, id, "", name, "", price, "", "", "false", "false", "publish", "false",
            qty.toString(), "", "0", "", price, "0", "", "false", "simple", "0", price, "0", ""))

    private fun openCart(): CustomerCartActivity {
        val intent = Intent(app, CustomerCartActivity::class.java).putExtra("extra", Bundle().apply { putString("iv_back", "yes") })
        return Robolectric.buildActivity(CustomerCartActivity::class.java, intent).setup().get()
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun openCheckout(intent: Intent = Intent(app, CustomerCustomCheckout::class.java)): CustomerCustomCheckout {
        val checkout = Robolectric.buildActivity(CustomerCustomCheckout::class.java, intent).setup().get()
        waitFor { checkout.billingDefs.isNotEmpty() && checkout.rg_paymentMethods!!.childCount > 0 }
        return checkout
    }

    private fun fillBilling(checkout: CustomerCustomCheckout, values: Map<String, String>) {
        for ((key, value) in values) checkout.ll_billingFields!!.findViewWithTag<EditText>(key).setText(value)
    }

    /** Ticks the shipping method at [index] (flat rate, then local pickup: free shipping needs a cart total). */
    private fun chooseShipping(checkout: CustomerCustomCheckout, index: Int) {
        waitFor { checkout.rg_shippingMethods!!.childCount > index }
        checkout.rg_shippingMethods!!.getChildAt(index).performClick()
    }

    private fun choose(group: RadioGroup, title: String) {
        waitFor { (0 until group.childCount).any { (group.getChildAt(it) as RadioButton).text.startsWith(title) } }
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text.startsWith(title) }.performClick()
    }

    private val address = mapOf("first_name" to "Ann", "last_name" to "Lee", "address_1" to "2 High St", "city" to "Boston",
        "postcode" to "02101", "phone" to "5550199", "email" to "ann@example.com")

    @Test
    fun guestBuysTwoProductsWithACouponAndPaysOnTheStorePage() {
        addToCart("101", "Oxford Shirt", "29.00", 1)
        addToCart("120", "Rain Umbrella", "19.20", 2)
        val cart = openCart().findViewById<View>(R.id.container)
        waitFor { cart.findViewById<RecyclerView>(R.id.recyclerCart)?.adapter?.itemCount == 2 }
        assertEquals("$67.40", text(cart, R.id.tv_total))

        cart.findViewById<EditText>(R.id.et_coupon).setText("SAVE10")
        cart.findViewById<View>(R.id.btn_applyCoupon).performClick()
        waitFor { text(cart, R.id.tv_total) == "$60.66" }
        assertEquals("SAVE10", text(cart, R.id.tv_couponCode))

        cart.findViewById<View>(R.id.btn_checkout).performClick()
        val checkout = openCheckout(shadowOf(app).nextStartedActivity)
        fillBilling(checkout, address)
        checkout.billingCountrySearch!!.setQuery("United States", false)
        waitFor { checkout.billingCountryList!!.count == 1 }
        checkout.billingCountryList!!.performItemClick(null, 0, 0)
        chooseShipping(checkout, 0)
        choose(checkout.rg_paymentMethods!!, "Direct bank transfer")
        assertEquals("$65.66", checkout.tv_total!!.text.toString())
        checkout.findViewById<View>(R.id.btn_placeOrder).performClick()

        waitFor { checkout.isFinishing }
        assertTrue(dao.getProducts().isEmpty())
        val pay = shadowOf(app).nextStartedActivity
        assertEquals(CustomerPaymentWebviewActivity::class.java.name, pay.component!!.className)
        val url = pay.getBundleExtra("extra")!!.getString("checkOutUrl")!!
        assertTrue(url, url.matches(Regex("http://127.0.0.1:8390/checkout/order-pay/\\d+/\\?pay_for_order=true&key=wc_order_\\w+")))
        val page = Robolectric.buildActivity(CustomerPaymentWebviewActivity::class.java, pay).setup().get()
        assertEquals(url, shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun signedInCustomerIsPrefilledAndSeesTheOrderDetails() {
        call(api + "customer/login", """{"username":"john","password":"secret123"}""")
        NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, true)
        addToCart("101", "Oxford Shirt", "29.00", 2)
        val checkout = openCheckout()
        waitFor { checkout.ll_billingFields!!.findViewWithTag<EditText>("first_name").text.toString() == "John" }
        assertEquals("US", checkout.billingCountryCode)
        chooseShipping(checkout, 1)
        choose(checkout.rg_paymentMethods!!, "Cash on delivery")
        checkout.findViewById<View>(R.id.btn_placeOrder).performClick()
        waitFor { checkout.isFinishing }
        val orderId = Regex("#(\\d+)").find(ShadowToast.getTextOfLatestToast())!!.groupValues[1]

        val intent = Intent(app, CustomerMyOrderDetailsActivity::class.java).putExtra("extra", Bundle().apply { putString("orderId", orderId) })
        val details = Robolectric.buildActivity(CustomerMyOrderDetailsActivity::class.java, intent).setup().get()
        val lines = details.findViewById<RecyclerView>(R.id.recyclerOrderDetails)
        waitFor { lines.adapter?.itemCount == 1 }
        assertEquals("processing", text(details.window.decorView, R.id.tv_status))
        assertEquals("$58.00", text(details.window.decorView, R.id.tv_total))
        val row = lines.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Oxford Shirt", text(row, R.id.productName))
        assertEquals("2", text(row, R.id.qty))
    }

    @Test
    fun quantityAndDeleteChangeTheTotalAndAnEmptyCartSaysSo() {
        addToCart("101", "Oxford Shirt", "29.00", 1)
        val cart = openCart().findViewById<View>(R.id.container)
        val list = cart.findViewById<RecyclerView>(R.id.recyclerCart)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.plus).performClick()
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("$58.00", text(cart, R.id.tv_total))
        assertEquals("2", dao.getProducts()[0].productQuantity)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete).performClick()
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.emptyCartLay).visibility)
        assertEquals(app.getString(R.string.cart_empty), text(cart, R.id.tv_emptyCart))
    }

    @Test
    fun aRefusedCouponShowsTheStoresMessageAndKeepsTheTotal() {
        addToCart("101", "Oxford Shirt", "29.00", 1)
        val cart = openCart().findViewById<View>(R.id.container)
        cart.findViewById<EditText>(R.id.et_coupon).setText("OLD20")
        cart.findViewById<View>(R.id.btn_applyCoupon).performClick()
        waitFor { text(cart, R.id.tv_couponMessage).isNotEmpty() }
        assertEquals("This coupon has expired.", text(cart, R.id.tv_couponMessage))
        assertEquals("$29.00", text(cart, R.id.tv_total))
    }

    @Test
    fun aRequiredFieldLeftEmptyRefusesTheOrder() {
        addToCart("101", "Oxford Shirt", "29.00", 1)
        val checkout = openCheckout()
        fillBilling(checkout, address - "city")
        checkout.selectCountry(true, "US")
        chooseShipping(checkout, 0)
        choose(checkout.rg_paymentMethods!!, "Cash on delivery")
        checkout.findViewById<View>(R.id.btn_placeOrder).performClick()
        assertEquals("Town / City is a required field.", ShadowToast.getTextOfLatestToast())
        assertTrue(!checkout.isFinishing && dao.getProducts().size == 1)
    }

    @Test
    fun aSignedInCustomerRedeemsPoints() {
        call(api + "customer/login", """{"username":"john","password":"secret123"}""")
        addToCart("101", "Oxford Shirt", "29.00", 1)
        val cart = openCart().findViewById<View>(R.id.container)
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.rewardLay).visibility)
        cart.findViewById<EditText>(R.id.et_points).setText("200")
        cart.findViewById<View>(R.id.btn_redeem).performClick()
        waitFor { text(cart, R.id.tv_rewardMessage).isNotEmpty() }
        assertEquals("You can use 200 points for a 2.00 discount.", text(cart, R.id.tv_rewardMessage))
    }
}
