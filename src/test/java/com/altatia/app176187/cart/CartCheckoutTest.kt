/*
 * Drives the cart and checkout screens under Robolectric against the stub server on port 8390,
 * putting products straight into the cart table. Each test follows one flow: cart totals, then
 * coupon, points, shipping and payment choices, then the order and the payment page. Every test
 * inherits the server, the stored store setup and the helpers from CartTestBase, whose setUp
 * empties the cart table first. Flows that go from cart to checkout reuse the intent the cart
 * started, so the checkout opens as the cart left it. Assertions read totals as text, the cart
 * table through dao, toasts and view model loading flags.
 */
package com.altatia.app176187.cart

import com.altatia.app176187.blog.model
import com.altatia.app176187.blog.waitFor
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.viewmodel.CustomerCheckoutFieldsViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerCreateOrderViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerPaymentMethodsViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerRewardsRedeemViewModel
import com.altatia.app176187.Mvvm.views.activity.PaymentWebview.CustomerPaymentWebviewActivity
import com.altatia.app176187.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Cart, coupon, points, checkout and payment page (C1-C7, C9) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutTest : CartTestBase() {
    @Test
    fun guestBuysTwoProductsWithACouponAndPaysOnTheStorePage() {
        Locale.setDefault(Locale.FRANCE) // as a French pick leaves it: prices still read the same on both screens
        // One shirt at 29.00 and two umbrellas at 19.20 make 29.00 + 38.40 = 67.40, the total
        // asserted below once both rows are shown.
        addToCart("101", "Oxford Shirt", "29.00", 1)
        addToCart("120", "Rain Umbrella", "19.20", 2)
        val cart = openCart().findViewById<View>(R.id.container)
        // Waiting for two adapter rows makes sure the table has been read before the total is
        // checked.
        waitFor { cart.findViewById<RecyclerView>(R.id.recyclerCart)?.adapter?.itemCount == 2 }
        assertEquals("$67.40", text(cart, R.id.tv_total))

        // SAVE10 takes 10% off: 67.40 - 6.74 = 60.66, so the test waits for that exact total, not
        // for any change.
        cart.findViewById<EditText>(R.id.et_coupon).setText("SAVE10")
        cart.findViewById<View>(R.id.btn_applyCoupon).performClick()
        waitFor { text(cart, R.id.tv_total) == "$60.66" }
        assertEquals("SAVE10", text(cart, R.id.tv_couponCode))

        cart.findViewById<View>(R.id.btn_checkout).performClick()
        // The intent the checkout button started is passed on, so the checkout opens with what the
        // cart put in it, here the applied coupon.
        val checkout = openCheckout(shadowOf(app).nextStartedActivity)
        fillBilling(checkout, address)
        // Searching narrows the country list to a single entry, and clicking position 0 picks the
        // United States through the list as a customer would.
        checkout.billingCountrySearch!!.setQuery("United States", false)
        waitFor { checkout.billingCountryList!!.count == 1 }
        checkout.billingCountryList!!.performItemClick(null, 0, 0)
        // Titles are matched by their start, so the bracketed price must be part of the button
        // text; flat rate adds 5.00 to 60.66, giving 65.66.
        choose(checkout.rg_shippingMethods!!, "Flat rate ($5.00)")
        choose(checkout.rg_paymentMethods!!, "Direct bank transfer")
        assertEquals("$65.66", checkout.tv_total!!.text.toString())
        checkout.findViewById<View>(R.id.btn_placeOrder).performClick()

        // A placed order finishes the checkout; the checks after it show the cart table emptied,
        // no failure toast and no loading flag left on.
        waitFor { checkout.isFinishing }
        assertTrue(dao.getProducts().isEmpty())
        assertTrue(!ShadowToast.showedToast(app.getString(R.string.order_failed)))
        for (loading in listOf(checkout.model<CustomerCheckoutFieldsViewModel>().loading,
                checkout.model<CustomerPaymentMethodsViewModel>().loading, checkout.model<CustomerCreateOrderViewModel>().loading))
            assertEquals(false, loading.value)
        // The next started activity is the payment page, carrying the order-pay URL under the
        // checkOutUrl key of the extra bundle.
        val pay = shadowOf(app).nextStartedActivity
        assertEquals(CustomerPaymentWebviewActivity::class.java.name, pay.component!!.className)
        val url = pay.getBundleExtra("extra")!!.getString("checkOutUrl")!!
        // The URL must point at the stub's order-pay route with a numeric order id,
        // pay_for_order=true and a wc_order_ key; the URL is the assertion message, so a mismatch
        // shows it.
        assertTrue(url, url.matches(Regex("http://127.0.0.1:8390/checkout/order-pay/\\d+/\\?pay_for_order=true&key=wc_order_\\w+")))
        // Building the payment screen from that same intent checks that its web view loads the URL
        // unchanged.
        val page = Robolectric.buildActivity(CustomerPaymentWebviewActivity::class.java, pay).setup().get()
        assertEquals(url, shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun quantityAndDeleteChangeTheTotalAndAnEmptyCartSaysSo() {
        // One shirt at 29.00; plus makes the quantity 2 and the total 58.00, both on screen and in
        // the stored row.
        addToCart("101", "Oxford Shirt", "29.00", 1)
        val cart = openCart().findViewById<View>(R.id.container)
        val list = cart.findViewById<RecyclerView>(R.id.recyclerCart)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.plus).performClick()
        // The test waits again for a view holder at position 0, since the list can rebind after
        // the quantity change.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("$58.00", text(cart, R.id.tv_total))
        assertEquals("2", dao.getProducts()[0].productQuantity)

        // Deleting the only row must show the empty-cart layout in the click itself, as no wait
        // comes before the check.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete).performClick()
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.emptyCartLay).visibility)
        assertEquals(app.getString(R.string.cart_empty), text(cart, R.id.tv_emptyCart))
    }

    @Test
    fun aCouponUnderItsMinimumSpendIsRefusedWithTheStoresMessage() {
        // One umbrella at 19.20 stays under FLAT5's 20.00 minimum, so the coupon is refused and
        // the total stays 19.20.
        addToCart("120", "Rain Umbrella", "19.20", 1)
        val cart = openCart().findViewById<View>(R.id.container)
        cart.findViewById<EditText>(R.id.et_coupon).setText("FLAT5")
        cart.findViewById<View>(R.id.btn_applyCoupon).performClick()
        waitFor { text(cart, R.id.tv_couponMessage).isNotEmpty() }
        assertEquals("The minimum spend for this coupon is 20.00.", text(cart, R.id.tv_couponMessage))
        assertEquals("$19.20", text(cart, R.id.tv_total))
    }

    @Test
    fun aSoldOutItemShowsTheStoresMessageInTheCart() {
        // Two beanies are more than the store's stock, which the cart reports in its verify
        // message once the screen opens.
        addToCart("116", "Wool Beanie", "12.00", 2)
        val cart = openCart().findViewById<View>(R.id.container)
        waitFor { text(cart, R.id.tv_verifyMessage).isNotEmpty() }
        assertEquals("Not enough stock for Wool Beanie.", text(cart, R.id.tv_verifyMessage))
    }

    @Test
    fun anOrderTheStoreRefusesSaysSoAndKeepsTheCart() {
        // The same two beanies: the order request is refused, so a failure toast shows while the
        // checkout stays open and the one cart row stays.
        addToCart("116", "Wool Beanie", "12.00", 2)
        val checkout = openCheckout()
        fillBilling(checkout, address)
        checkout.selectCountry(true, "US")
        chooseShipping(checkout, 0)
        choose(checkout.rg_paymentMethods!!, "Cash on delivery")
        checkout.findViewById<View>(R.id.btn_placeOrder).performClick()
        waitFor { ShadowToast.showedToast(app.getString(R.string.order_failed)) }
        assertTrue(!checkout.isFinishing && dao.getProducts().size == 1)
    }

    @Test
    fun freeShippingIsOfferedForACartOverItsMinimum() {
        // Two shirts total 58.00, over the 50.00 free-shipping minimum, and choosing free shipping
        // adds nothing to the total.
        addToCart("101", "Oxford Shirt", "29.00", 2)
        val checkout = openCheckout()
        choose(checkout.rg_shippingMethods!!, "Free shipping")
        assertEquals("$58.00", checkout.tv_total!!.text.toString())
    }

    @Test
    fun aRequiredFieldLeftEmptyRefusesTheOrder() {
        addToCart("101", "Oxford Shirt", "29.00", 1)
        val checkout = openCheckout()
        // Minus on the map drops the city field, so its box stays empty; the toast is read right
        // after the click, with no wait, and the cart row is kept.
        fillBilling(checkout, address - "city")
        checkout.selectCountry(true, "US")
        chooseShipping(checkout, 0)
        choose(checkout.rg_paymentMethods!!, "Cash on delivery")
        checkout.findViewById<View>(R.id.btn_placeOrder).performClick()
        assertEquals("Town / City is a required field.", ShadowToast.getTextOfLatestToast())
        assertTrue(!checkout.isFinishing && dao.getProducts().size == 1)
    }

    @Test
    fun redeemedPointsLowerTheCartTheCheckoutAndTheOrder() {
        // This customer has rewards: the reward layout is visible and the store reports 350
        // points.
        signIn("john@example.com", "secret123")
        addToCart("101", "Oxford Shirt", "29.00", 1)
        val cartScreen = openCart()
        val cart = cartScreen.findViewById<View>(R.id.container)
        // The redeem view model is taken from the cart fragment so that its loading and error
        // flags can be read directly.
        val redeem = cartScreen.supportFragmentManager.findFragmentById(R.id.container)!!.model<CustomerRewardsRedeemViewModel>()
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.rewardLay).visibility)
        cart.findViewById<EditText>(R.id.et_points).setText("1000")
        cart.findViewById<View>(R.id.btn_redeem).performClick()
        waitFor { text(cart, R.id.tv_rewardMessage).isNotEmpty() }
        // Asking for 1000 of 350 points is refused with the store's message, and loading must end
        // even on a refusal.
        assertEquals("You have only 350 points.", text(cart, R.id.tv_rewardMessage))
        assertEquals(false, redeem.loading.value)
        cart.findViewById<EditText>(R.id.et_points).setText("200")
        cart.findViewById<View>(R.id.btn_redeem).performClick()
        // 200 points give 2.00 off, that is 100 points per 1.00, so 29.00 becomes 27.00.
        waitFor { text(cart, R.id.tv_rewardMessage) == "You can use 200 points for a 2.00 discount." }
        assertEquals("$27.00", text(cart, R.id.tv_total))
        assertEquals(false, redeem.loading.value)

        cart.findViewById<View>(R.id.btn_checkout).performClick()
        val checkout = openCheckout(shadowOf(app).nextStartedActivity)
        // The signed-in customer's billing country arrives as US from the profile, so no country
        // is picked here.
        waitFor { checkout.billingCountryCode == "US" }
        choose(checkout.rg_shippingMethods!!, "Local pickup")
        choose(checkout.rg_paymentMethods!!, "Direct bank transfer")
        // Local pickup adds nothing, so the checkout and then the order page keep the points
        // discount at 27.00.
        assertEquals("$27.00", checkout.tv_total!!.text.toString())
        checkout.findViewById<View>(R.id.btn_placeOrder).performClick()
        waitFor { checkout.isFinishing }
        assertEquals(false, checkout.model<CustomerCreateOrderViewModel>().loading.value)
        val pay = shadowOf(app).nextStartedActivity.getBundleExtra("extra")!!.getString("checkOutUrl")!!
        // The payment URL is fetched directly, and the page text must show the order total in USD.
        assertTrue(call(pay).contains("Total: 27.00 USD"))

        // Points redeemed while the store cannot be reached: the request ends as a failure.
        server.stop()
        // et_points still holds 200, so this click sends a real redeem request that cannot
        // connect; it must end with the error flag set and loading off.
        cart.findViewById<View>(R.id.btn_redeem).performClick()
        waitFor { redeem.defaultLoadError.value == true }
        assertEquals(false, redeem.loading.value)
    }
}
