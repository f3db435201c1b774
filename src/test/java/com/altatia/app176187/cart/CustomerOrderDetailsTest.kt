/*
 * Follows a signed-in customer from checkout to the order's details screen against the stub
 * server, using CartTestBase's setup and helpers. The checkout fills billing from the customer's
 * profile and the order is placed. The order id is then read from the confirmation toast and
 * handed to the details screen in its extra bundle.
 */
package com.altatia.app176187.cart

import com.altatia.app176187.blog.model
import com.altatia.app176187.blog.waitFor
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.viewmodel.CustomerOrderDetailsViewModel
import com.altatia.app176187.Mvvm.views.activity.MyOrders.CustomerMyOrderDetailsActivity
import com.altatia.app176187.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A signed-in customer's checkout, prefilled from the profile, and the order's details screen (C4, C7, C10). */
@RunWith(RobolectricTestRunner::class)
class CustomerOrderDetailsTest : CartTestBase() {
    @Test
    fun signedInCustomerIsPrefilledAndSeesTheOrderDetails() {
        // Signing in lets the checkout prefill the first name and country from the profile.
        signIn("john@example.com", "secret123")
        // Two shirts at 29.00 make 58.00, the total the details screen must show.
        addToCart("101", "Oxford Shirt", "29.00", 2)
        val checkout = openCheckout()
        waitFor { checkout.ll_billingFields!!.findViewWithTag<EditText>("first_name").text.toString() == "John" }
        assertEquals("US", checkout.billingCountryCode)
        // Index 1 is free shipping, offered because 58.00 is over 50.00, so the total stays 58.00.
        chooseShipping(checkout, 1)
        choose(checkout.rg_paymentMethods!!, "Cash on delivery")
        checkout.findViewById<View>(R.id.btn_placeOrder).performClick()
        waitFor { checkout.isFinishing }
        // The order id is the run of digits after the first # in the latest toast; without one,
        // the test fails here.
        val orderId = Regex("#(\\d+)").find(ShadowToast.getTextOfLatestToast())!!.groupValues[1]

        val intent = Intent(app, CustomerMyOrderDetailsActivity::class.java).putExtra("extra", Bundle().apply { putString("orderId", orderId) })
        val details = Robolectric.buildActivity(CustomerMyOrderDetailsActivity::class.java, intent).setup().get()
        val lines = details.findViewById<RecyclerView>(R.id.recyclerOrderDetails)
        // The two shirts are one line item, so the adapter has one row.
        waitFor { lines.adapter?.itemCount == 1 }
        assertEquals("processing", text(details.window.decorView, R.id.tv_status))
        assertEquals("$58.00", text(details.window.decorView, R.id.tv_total))
        val row = lines.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Oxford Shirt", text(row, R.id.productName))
        assertEquals("2", text(row, R.id.qty))
        // The details content is a fragment in containerOrderDetails, and its view model must have
        // stopped loading.
        val screen = details.supportFragmentManager.findFragmentById(R.id.containerOrderDetails)!!
        assertEquals(false, screen.model<CustomerOrderDetailsViewModel>().loading.value)
    }
}
