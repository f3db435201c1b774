/*
 * Drives the customer orders screen under Robolectric against a local stub store on port 8390. It
 * checks a signed-in customer's paged list, short three-digit theme colours and the guest sign-in
 * prompt. setUp starts the server and fills the shared preferences with the store, its settings
 * and the orders endpoint before any screen opens, and tearDown stops the server after each test.
 * Each test signs john in through call, which from then on attaches his bearer token, and stores
 * that token where the screen reads it. ordersScreen and waitForRows then pump the main looper
 * until the list reaches the expected row count.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.CustomerMyOrdersViewModel
import com.altatia.app176187.Mvvm.views.activity.MyAccount.CustomerMyAccountActivity
import com.altatia.app176187.Mvvm.views.activity.MyOrders.CustomerMyOrdersActivity
import com.altatia.app176187.R
import com.altatia.app176187.blog.model
import com.altatia.app176187.blog.waitFor
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** C8: a signed-in customer's orders, paged from the stub server; a guest gets the sign-in prompt. */
@RunWith(RobolectricTestRunner::class)
class CustomerMyOrdersTest {
    private lateinit var server: StubServer
    private val api = "http://127.0.0.1:8390/wp-json/ams/v2/"
    private val http = OkHttpClient()
    /**
     * Empty until a test signs in, and call adds the Authorization header only while it is
     * non-empty, so earlier requests go out without a customer.
     */
    private var token = ""

    /** A store API call; once john is signed in, for him (his token as the app sends it). */
    private fun call(path: String, body: String? = null): String {
        // A body turns the request into a JSON POST, and without one it stays a GET. The call
        // blocks the test thread, and the !! throws if the reply has no body.
        val request = Request.Builder().url(path)
        if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
        if (body != null) request.post(RequestBody.create(MediaType.parse("application/json"), body))
        return http.newCall(request.build()).execute().body()!!.string()
    }

    @Before
    fun setUp() {
        server = StubServer.start(8390)
        val prefs = NewSharedPreference.getInstance()
        // The server must already be running here, because these calls fetch from it. The default
        // store is decoded into the DataStore that the screens read their setup from.
        prefs.selectedNewStore = Gson().fromJson(call("http://127.0.0.1:8390/default"), DataStore::class.java)
        prefs.putString("responseSettingData", call(api + "settings"))
        prefs.putString(Constants.getMyOrderApi, api + "orders")
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the screen and lets the main looper run until the list holds [rows] rows (or 10 s pass). */
    private fun ordersScreen(rows: Int = -1, intent: Intent? = null): RecyclerView =
        waitForRows(Robolectric.buildActivity(CustomerMyOrdersActivity::class.java, intent).setup().get()
            .findViewById(R.id.myOrdersRecyclerView), rows)

    /**
     * Each pass advances the main looper by 100 ms of virtual time, then sleeps 20 ms of real time
     * so replies from network threads can post back. The loop stops once the adapter holds exactly
     * rows items or after 10 s of wall time, and it returns the list either way, so the caller's
     * assertion reports a timeout. With the default rows of -1 no count can match, so the loop
     * runs the full 10 s.
     */
    private fun waitForRows(list: RecyclerView, rows: Int): RecyclerView {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (list.adapter!!.itemCount != rows && System.currentTimeMillis() < end)
        return list
    }

    @Test
    fun signedInCustomerSeesAllOrdersOverTwoPages() {
        token = Gson().fromJson(call(api + "customer/login", """{"username":"john","password":"secret123"}"""), JsonObject::class.java)["token"].asString
        // The other tests find 2 orders for john, so these 20 bring him to 22: one full page of
        // 20, then a page of 2.
        repeat(20) { call(api + "orders/create", """{"line_items":[{"product_id":101,"quantity":1}]}""") }
        // IS_GUEST set to true together with the stored token is the state the sign-in screen
        // leaves for a signed-in customer.
        NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, true)
        NewSharedPreference.getInstance().putString(CustomerSigninFragment.CUSTOMER_TOKEN, token)

        // 22 orders: the first page of 20, then the short second page
        val list = ordersScreen(22)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(22, list.adapter!!.itemCount)
        // Row 0 holds the newest order, which is #1022 here.
        val newest = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("#1022", newest.findViewById<TextView>(R.id.orderId).text.toString())
        assertEquals("Processing", newest.findViewById<TextView>(R.id.orderStatus).text.toString())

        // The screen's own order requests, the first page and the one its scroll to the bottom asks for, end.
        val orders = FragmentManager.findFragment<Fragment>(list).model<CustomerMyOrdersViewModel>()
        // myOrdersResponse holds only the latest page fetched, so it reads 20 after the first
        // request and 2 after the second.
        waitFor { orders.myOrdersResponse.value?.size == 20 }
        assertEquals(false, orders.loading.value)
        val scroll = list.rootView.findViewById<NestedScrollView>(R.id._nestedOrderScroll)
        // Scrolling the NestedScrollView to the bottom of its child is what asks for the next
        // page.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitFor { orders.myOrdersResponse.value?.size == 2 }
        assertEquals(false, orders.loading.value)
    }

    @Test
    fun aShortFormButtonColourIsReadAsTheOtherColoursAre() {
        val store = Gson().toJsonTree(NewSharedPreference.getInstance().selectedNewStore).asJsonObject
        // The store is rewritten through a JSON tree so that only the two button colours change,
        // to three-digit forms with no '#'. The rest of the store stays as the server sent it.
        store.getAsJsonObject("theme").getAsJsonObject("base_style").addProperty("button_color", "fff")
        store.getAsJsonObject("theme").getAsJsonObject("base_style").addProperty("button_text_color", "000")
        NewSharedPreference.getInstance().selectedNewStore = Gson().fromJson(store, DataStore::class.java)
        // The screen is still opened as a guest, so the list stays empty and the sign-in button
        // shows.
        val root = ordersScreen(0).rootView
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.btn_login).visibility)
        // and the order rows, whose pay button takes the same colours
        token = Gson().fromJson(call(api + "customer/login", """{"username":"john","password":"secret123"}"""), JsonObject::class.java)["token"].asString
        NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, true)
        NewSharedPreference.getInstance().putString(CustomerSigninFragment.CUSTOMER_TOKEN, token)
        // The pay buttons on the rows take the same colours, so drawing john's 2 orders uses them
        // too.
        assertEquals(2, ordersScreen(2).adapter!!.itemCount)
    }

    @Test
    fun guestSeesSignInPromptFromTheAccountHubAndHisOrdersOnceSignedIn() {
        val hub = Robolectric.buildActivity(CustomerMyAccountActivity::class.java).setup().get()
        hub.findViewById<View>(R.id._rowMyOrders).performClick()
        val screen = Robolectric.buildActivity(CustomerMyOrdersActivity::class.java, shadowOf(hub).nextStartedActivity).setup()
        val list = waitForRows(screen.get().findViewById(R.id.myOrdersRecyclerView), 0)
        val root = list.rootView
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.noOrderLay).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.btn_login).visibility)

        // the prompt's sign-in, as the sign-in screen stores it, then back to the orders
        token = Gson().fromJson(call(api + "customer/login", """{"username":"john","password":"secret123"}"""), JsonObject::class.java)["token"].asString
        NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, true)
        NewSharedPreference.getInstance().putString(CustomerSigninFragment.CUSTOMER_TOKEN, token)
        // Pausing and then resuming makes the open screen pick up the stored token and load the
        // orders, with no new activity.
        screen.pause().resume()
        assertEquals(2, waitForRows(list, 2).adapter!!.itemCount)
        assertEquals(View.GONE, root.findViewById<View>(R.id.noOrderLay).visibility)
    }
}
