/*
 * Checks the product screens' display rules as plain calls, without opening any screen: price
 * format, sale state and badge, the stock line, variation matching and the filter query. The
 * format rules read the store's settings from NewSharedPreference. So prefs initialises it and
 * sets the euro symbol before each test, and each test writes the settings it needs through put.
 */
package com.altatia.app176187.products

import androidx.test.core.app.ApplicationProvider
import com.altatia.app176187.Mvvm.adapter.ProductPaggingAdapter.ProductDisplay
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel.Attributes
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.FilterAndSort.CustomerFilterActivity
import com.altatia.app176187.Mvvm.views.activity.ProductDetails.CustomerProductDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the product screens show prices, sales, stock and the chosen variation by. */
@RunWith(RobolectricTestRunner::class)
class ProductRulesTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun prefs() {
        NewSharedPreference.init(context)
        Constants.currencySymbol = "€"
    }

    /**
     * Writes a store setting under its key, as the app stores it, for the display rules to read
     * back.
     */
    private fun put(key: String, value: String) = NewSharedPreference.getInstance().putString(key, value)

    @Test
    fun priceFollowsCurrencyPositionAndDecimals() {
        // One decimal turns 12.50 into 12.5; right_space puts the symbol after the amount with a
        // space, and left puts it before with none.
        put(Constants.priceDecimalDigit, "1")
        put(Constants.currencyPosition, "right_space")
        assertEquals("12.5 €", ProductDisplay.price("12.50"))
        put(Constants.currencyPosition, "left")
        assertEquals("€12.5", ProductDisplay.price("12.5"))
    }

    @Test
    fun saleNeedsASalePriceAndItsBadgePrefersTheStorePercentage() {
        // A sale flag alone is not enough: with an empty sale price the product is not on sale.
        assertEquals(false, ProductDisplay.isOnSale("true", ""))
        assertEquals(true, ProductDisplay.isOnSale("true", "60"))
        // With no store percentage the badge is computed as (80 - 60) / 80 = 25%; a store value of
        // 30 is used as it stands.
        assertEquals("25", ProductDisplay.discountPercent("", "80", "60"))
        assertEquals("30", ProductDisplay.discountPercent("30", "80", "60"))
    }

    @Test
    fun stockLineFollowsTheStockFormat() {
        // Under this format setting, out of stock wins, unmanaged stock with quantity null gives
        // no line, and a quantity of 5 reads 5 in stock.
        put(Constants.wooCommerceNotiFyStockFormat, "2")
        assertEquals("Out of stock", ProductDisplay.stockText(context, "true", "outofstock", "0"))
        assertNull(ProductDisplay.stockText(context, "false", "instock", "null"))
        assertEquals("5 in stock", ProductDisplay.stockText(context, "true", "instock", "5"))
        // low_amount names the count only for low stock, here 2 but not 5; no_amount names it for
        // neither.
        put(Constants.wooCommerceStockFormat, "low_amount")
        assertEquals("Only 2 left in stock", ProductDisplay.stockText(context, "true", "instock", "2"))
        assertEquals("In stock", ProductDisplay.stockText(context, "true", "instock", "5"))
        put(Constants.wooCommerceStockFormat, "no_amount")
        assertEquals("In stock", ProductDisplay.stockText(context, "true", "instock", "2"))
    }

    @Test
    fun variationMatchesOnlyWhenEveryOptionIsChosen() {
        // Red leaves Size empty, which matches any size; Blue needs size M.
        val red = ProductResonseModel(id = 1, attributes = listOf(Attributes(name = "Color", option = "Red"), Attributes(name = "Size", option = "")))
        val blue = ProductResonseModel(id = 2, attributes = listOf(Attributes(name = "Color", option = "Blue"), Attributes(name = "Size", option = "M")))
        // The choice maps are keyed by position in names: 0 for Color, 1 for Size.
        val names = listOf("Color", "Size")
        // With Size unchosen no variation matches, even though Blue's colour does.
        assertNull(CustomerProductDetailsActivity.matchVariation(names, mapOf(0 to "Blue"), listOf(red, blue)))
        assertEquals(2, CustomerProductDetailsActivity.matchVariation(names, mapOf(0 to "Blue", 1 to "M"), listOf(red, blue))!!.id)
        // An option the variation leaves empty stands for any choice.
        assertEquals(1, CustomerProductDetailsActivity.matchVariation(names, mapOf(0 to "Red", 1 to "S"), listOf(red, blue))!!.id)
    }

    @Test
    fun filterLeavesOutABlankPrice() {
        // A blank minimum price, here a single space, is left out; a real one comes first, joined
        // to on_sale with &.
        assertEquals("on_sale=true", CustomerFilterActivity().filterQuery(" ", true))
        assertEquals("min_price=10&on_sale=true", CustomerFilterActivity().filterQuery("10", true))
    }
}
