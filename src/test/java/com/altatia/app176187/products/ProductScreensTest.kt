/*
 * Runs the product screens under Robolectric against the stub server on port 8390, after the app's
 * start sequence. Each job is followed from screen to screen by tapping on-screen text and taking
 * the screen that opens. The stub's catalogue fixes the asserted numbers: 45 new products in pages
 * of 20, seven Men products, nine Accessories, five reviews per page. Helpers chain the screens:
 * menList opens the Men category, details scrolls to a product and opens it, sortByHighestPrice
 * goes through the sort screen and back. names reads only what the paging adapter has loaded, and
 * several tests check that each view model's loading flag ends false.
 */
package com.altatia.app176187.products

import com.altatia.app176187.blog.waitFor
import com.altatia.app176187.blog.texts
import com.altatia.app176187.blog.findText
import com.altatia.app176187.blog.click
import com.altatia.app176187.blog.model
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.model.request.SideMenuMOdel.RequestSideMenuModel
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.viewmodel.CustomerCategoryViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerProductDetailsViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerProductRatingsViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerRelatedProductListViewModel
import com.altatia.app176187.Mvvm.viewmodel.ReviewSubmitViewModel
import com.altatia.app176187.Mvvm.views.activity.FilterAndSort.CustomerFilterActivity
import com.altatia.app176187.Mvvm.views.activity.FilterAndSort.CustomerSortActivity
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.CustomerProductWriteARivewActivity
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.VariationListNew
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.altatia.app176187.Mvvm.views.activity.ProductDetails.CustomerProductDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.ProductDetails.ProductImageDetails
import com.altatia.app176187.Mvvm.views.activity.ProductSearch.CustomerProductSearchActivity
import com.altatia.app176187.Mvvm.views.fragment.CustomerHomeFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerProductCategoryFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerProductSearchFragment
import com.altatia.app176187.R
import com.altatia.app176187.RoomDatabase.AppDataBase
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** The product jobs (D1-D11), from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ProductScreensTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        // The server comes up first because the start sequence calls the store; started activities
        // are then cleared so each test sees only what it opens.
        server = StubServer.start(8390)
        startApp()
        clearStarted()
    }

    @After
    fun stop() = server.stop()

    /**
     * Reads the paging adapter's snapshot, so only items from pages loaded so far count; names can
     * be null.
     */
    private fun names(list: ProductListScreen): List<String?> =
        (list.supportFragmentManager.findFragmentById(R.id.container) as ProductListScreenFragment)
            .pagginProductAdapter.snapshot().items.map { it.name }

    /**
     * Category 11 titled Men, the list most tests start from.
     */
    private fun menList() = launch(ProductListScreen::class.java, extra(Constants.TITLE to "Men", Constants.CATEGORY_ID to 11))

    private fun details(name: String): CustomerProductDetailsActivity {
        val list = menList()
        waitFor { names(list).contains(name) }
        // Scrolling to the product binds its row, so its name can be found and tapped as text.
        list.findViewById<RecyclerView>(R.id._recyclerProducts).scrollToPosition(names(list).indexOf(name))
        waitFor { findText(list.window.decorView, name) != null }
        click(list.window.decorView, name)
        val details = follow(CustomerProductDetailsActivity::class.java)
        // Clearing what the tap started leaves later checks of started activities to the details
        // screen's own taps.
        clearStarted()
        return details
    }

    @Test
    fun d1_newProductsLoadPageAfterPage() {
        val intent = Intent().putExtra(Constants.DASHBOARD, android.os.Bundle().apply {
            putString(Constants.SECTION_NAME, "new_products"); putString(Constants.SECTION_NAME_LABEL, "New arrivals")
        })
        val list = launch(ProductListScreen::class.java, intent)
        val recycler = list.findViewById<RecyclerView>(R.id._recyclerProducts)
        // Pages come 20 at a time, and scrolling to the last loaded item fetches the next: 20,
        // then 40, then the last 5 of 45.
        waitFor { names(list).size >= 20 }
        assertEquals("Classic T-Shirt", names(list)[0])
        recycler.scrollToPosition(names(list).size - 1)
        waitFor { names(list).size >= 40 }
        recycler.scrollToPosition(names(list).size - 1)
        waitFor { names(list).size == 45 }
        assertTrue(texts(list.window.decorView).contains("New arrivals"))
    }

    @Test
    fun d2_listAndGridToggleTheColumns() {
        val list = menList()
        val recycler = list.findViewById<RecyclerView>(R.id._recyclerProducts)
        // The grid starts with two columns; the list button makes one and the grid button two
        // again, on the same layout manager.
        assertEquals(2, (recycler.layoutManager as GridLayoutManager).spanCount)
        list.findViewById<View>(R.id._realtiveListImage).performClick()
        assertEquals(1, (recycler.layoutManager as GridLayoutManager).spanCount)
        list.findViewById<View>(R.id._relativeGridImage).performClick()
        assertEquals(2, (recycler.layoutManager as GridLayoutManager).spanCount)
        // X2: the store's theme asks for a banner above category lists
        assertTrue(list.findViewById<ViewGroup>(R.id.adViewTop).getChildAt(0) is com.google.android.gms.ads.AdView)
    }

    private fun sortByHighestPrice(list: ProductListScreen): ProductListScreen {
        click(list.window.decorView, "Sort")
        // Choosing a sort closes the sort screen and opens a new list screen, which the helper
        // returns.
        click(follow(CustomerSortActivity::class.java).window.decorView, "Price: high to low")
        return follow(ProductListScreen::class.java)
    }

    private fun heading(list: ProductListScreen) = list.findViewById<android.widget.TextView>(R.id._tootlbarHeading).text.toString()

    @Test
    fun d3_sortByHighestPriceReopensTheCategorySorted() {
        val sorted = sortByHighestPrice(menList())
        waitFor { names(sorted).size == 7 }
        // Highest price first: Chino Pants heads the seven Men items and Polo Shirt ends them.
        assertEquals("Chino Pants", names(sorted).first())
        assertEquals("Polo Shirt", names(sorted).last())
        assertEquals("Men", heading(sorted))
        // The stored final URL keeps the category and title next to the sort, which is how the new
        // list stays in Men.
        assertTrue(NewSharedPreference.getInstance().getString(Constants.finalUrl).contains("category=11&category_title=Men&order=desc&orderby=price"))
    }

    @Test
    fun d3_homeSectionSortsAndLaterSectionsStillFill() {
        // A bare AppCompatActivity hosts the home fragment, so its sections can be tapped without
        // the app's main screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, CustomerHomeFragment()).commitNow()
        waitFor { findText(host.window.decorView, "Featured") != null }
        click(host.window.decorView, "Featured")
        val sorted = sortByHighestPrice(follow(ProductListScreen::class.java))
        waitFor { names(sorted).size == 7 }
        // A home section keeps its own label as heading after sorting, and its items differ from
        // the Men list.
        assertEquals("Featured", heading(sorted))
        assertEquals("Travel Wallet", names(sorted).first())
        // The host is still alive after the sort, and tapping another section must still open a
        // list that fills.
        click(host.window.decorView, "New arrivals")
        val later = follow(ProductListScreen::class.java)
        waitFor { names(later).size >= 20 }
        assertEquals("Classic T-Shirt", names(later)[0])
    }

    @Test
    fun d4_filterKeepsSaleItemsFromALowestPrice() {
        click(menList().window.decorView, "Filter")
        val filter = follow(CustomerFilterActivity::class.java)
        filter.findViewById<EditText>(R.id.minPrice).setText("8")
        // A minimum price of 8 and sale-only together leave only Classic T-Shirt.
        filter.findViewById<CheckBox>(R.id.onSaleOnly).isChecked = true
        click(filter.window.decorView, "Apply")
        val filtered = follow(ProductListScreen::class.java)
        waitFor { names(filtered).isNotEmpty() }
        assertEquals(listOf("Classic T-Shirt"), names(filtered))
        // Applying the filter leaves the stored filter selection empty.
        assertEquals("", NewSharedPreference.getInstance().getString(Constants.FILTERSELECTED))
    }

    @Test
    fun d5_searchFindsProductsAndOpensOne() {
        val search = launch(CustomerProductSearchActivity::class.java, extra("iv_back" to "yes"))
        val box = search.findViewById<EditText>(R.id.searchEdittext)
        box.setText("wool")
        // The search runs from the keyboard's search action, not from a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { findText(search.window.decorView, "Wool Beanie") != null }
        assertTrue(texts(search.window.decorView).containsAll(listOf("Wool Sweater", "Wool Beanie")))
        click(search.window.decorView, "Wool Beanie")
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(CustomerProductDetailsActivity::class.java.name, started.component!!.className)
        // The product id travels as a string extra; 116 is the beanie's id in the stub catalogue.
        assertEquals("116", started.getStringExtra("_productId"))

        // offline: a search that cannot reach the store fails without crashing the app
        val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions that no code catches, on any thread, are collected here instead of ending the
        // run; the old handler is put back in finally even if the wait fails.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // Nothing answers on port 1 here, so the search request fails.
            NewSharedPreference.getInstance().putString(Constants.getCustomerSearchProductApi, "http://127.0.0.1:1/products/search")
            box.setText("scarf")
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val fragment = search.supportFragmentManager.findFragmentById(R.id.container) as CustomerProductSearchFragment
            // The search is over once the view model's scope has no child jobs left, and only then
            // is the crash list checked.
            waitFor { fragment.productSearchViewModel!!.viewModelScope.coroutineContext.job.children.none() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun d6_detailsShowRatingsReviewsRelatedAndAddToCart() {
        val details = details("Oxford Shirt")
        val root = details.window.decorView
        // Reviews and related products load separately, so the test waits for a reviewer, a review
        // text and a related product before checking the rest.
        waitFor { texts(root).containsAll(listOf("Bob", "Fits well.", "Chino Pants")) }
        // 4.00 (3) is the average rating followed by the review count.
        assertTrue(texts(root).containsAll(listOf("Oxford Shirt", "$29.00", "4.00 (3)")))
        for (loading in listOf(details.model<CustomerProductDetailsViewModel>().loading,
                details.model<CustomerProductRatingsViewModel>().loading, details.model<CustomerRelatedProductListViewModel>().loading))
            assertEquals(false, loading.value)
        click(root, "Add to cart")
        // The cart marker reads 1 once the product is stored, and the stored row carries product
        // id 101.
        waitFor { details.findViewById<android.widget.TextView>(R.id.cartMarker).text == "1" }
        assertEquals("101", AppDataBase.getAppDatabase(details).roomDao().getProducts()[0].productID)
    }

    @Test
    fun d7_pickedOptionsShowTheirVariation() {
        // Opened directly with the extras a list would pass: id 150, type variable and the name.
        val controller = Robolectric.buildActivity(CustomerProductDetailsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), CustomerProductDetailsActivity::class.java)
                .putExtra("_productId", "150").putExtra("_productType", "variable").putExtra("_productName", "Classic T-Shirt")
        ).setup()
        val root = controller.get().window.decorView
        waitFor { findText(root, "Size: Choose an option") != null }
        for ((row, option) in listOf("Color: Choose an option" to "Red", "Size: Choose an option" to "M")) {
            // Each option row opens the option list, and picking an option finishes that list at
            // once.
            click(root, row)
            val options = follow(VariationListNew::class.java)
            click(options.window.decorView, option)
            assertTrue(options.isFinishing)
        }
        // The details screen is paused and resumed before the check, as when coming back from the
        // option list.
        controller.pause().resume()
        // Red and M pick a variation on sale: $16.00 against $20.00 is (20 - 16) / 20 = 20% off,
        // with 8 in stock.
        assertTrue(texts(root).containsAll(listOf("Color: Red", "Size: M", "$16.00", "$20.00", "20% OFF", "8 in stock")))
        assertEquals(false, controller.get().model<CustomerProductDetailsViewModel>().loading.value)
    }

    @Test
    fun d8_imageOpensTheGalleryAndSkipCloses() {
        val details = details("Oxford Shirt")
        details.findViewById<View>(R.id.productImage).performClick()
        val gallery = follow(ProductImageDetails::class.java)
        // The Oxford Shirt has one image, so the pager has one page.
        assertEquals(1, gallery.findViewById<ViewPager2>(R.id.view_pagerIMageDetails).adapter!!.itemCount)
        gallery.findViewById<View>(R.id._relateSkipImageDetails).performClick()
        assertTrue(gallery.isFinishing)
        // Skip finishes the gallery and stores isSkip as 0.
        assertEquals("0", NewSharedPreference.getInstance().getString("isSkip"))
    }

    @Test
    fun d9_moreReviewsLoadsTheNextPage() {
        // Three more reviews make six: one more than the first page holds.
        val submit = ReviewSubmitViewModel()
        // Each review goes through the view model, and its response is reset to null so the next
        // wait sees the next response, not the last one.
        for (text in listOf("Nice collar.", "Washes well.", "Third try.")) {
            submit.submitReview("101", "5", "Eve", "eve@example.com", text)
            waitFor { submit.submitReviewResponse.value != null }
            submit.submitReviewResponse.value = null
        }
        val details = details("Oxford Shirt")
        val root = details.window.decorView
        val reviews = root.findViewById<ViewGroup>(R.id.reviewsContainer)
        // The first page shows 5 of the 6 reviews, together with the More reviews button.
        waitFor { reviews.childCount == 5 && findText(root, "More reviews") != null }
        click(root, "More reviews")
        waitFor { reviews.childCount == 6 }
        // Once the last review is loaded, the button is gone.
        assertTrue(findText(root, "More reviews") == null)
        assertEquals(false, details.model<CustomerRelatedProductListViewModel>().loading.value)
        // the screen's reviews model asked for page 2 gets that page (the sixth review), not the first again
        ViewModelProvider(details)[CustomerRelatedProductListViewModel::class.java]._reviewsProductLoadData("2", "5", "101")
        // Page 2 holds only the sixth review, which is appended again, making 7.
        waitFor { reviews.childCount > 6 }
        assertEquals(7, reviews.childCount)
    }

    @Test
    fun d1_d11_categoryAndProductCallsGoOut() {
        // The calls go straight to the service's api, with no screen in between.
        val api = AmsServices().api
        // the all-categories calls send their menu as a body; the stub has no such route and answers with an HTTP error
        api.getCustomerCategorySideData(RequestSideMenuModel("primary"))!!.test().await().assertError(HttpException::class.java)
        // test().await() blocks until the call ends, and then the error type is checked.
        api.getProductList(RequestSideMenuModel("primary"))!!.test().await().assertError(HttpException::class.java)
        // from a coroutine, the products arrive as a list
        val url = NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi) + "?per_page=3"
        // The per_page=3 query limits the reply to three products.
        assertEquals(3, runBlocking { api.getProductsListDemo(url) }.size)
    }

    @Test
    fun d10_writeReviewRefusesAnEmptyOneAndSubmits() {
        val screen = launch(CustomerProductWriteARivewActivity::class.java, Intent().putExtra("_productId", "102"))
        // Submitting with nothing filled in is refused at once with a toast; no wait is needed.
        click(screen.window.decorView, "Submit")
        assertEquals("Please write a review and choose a rating", ShadowToast.getTextOfLatestToast())
        screen.findViewById<RatingBar>(R.id.reviewRating).rating = 4f
        screen.findViewById<EditText>(R.id.reviewerName).setText("Eve")
        screen.findViewById<EditText>(R.id.reviewerEmail).setText("eve@example.com")
        screen.findViewById<EditText>(R.id.reviewText).setText("Comfortable.")
        click(screen.window.decorView, "Submit")
        // A successful submit closes the screen and thanks the reviewer.
        waitFor { screen.isFinishing }
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast())
        assertEquals(false, screen.model<ReviewSubmitViewModel>().loading.value)
    }

    @Test
    fun d11_categoryOpensItsProductList() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The category fragment is hosted alone, the same way the home fragment is above.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, CustomerProductCategoryFragment()).commitNow()
        waitFor { findText(host.window.decorView, "Accessories") != null }
        assertTrue(texts(host.window.decorView).containsAll(listOf("Clothing", "Electronics", "Home")))
        assertEquals(false, host.supportFragmentManager.findFragmentById(android.R.id.content)!!.model<CustomerCategoryViewModel>().loading.value)
        click(host.window.decorView, "Accessories")
        val list = follow(ProductListScreen::class.java)
        // Accessories holds nine products, and the list takes the category's name as its heading.
        waitFor { names(list).size == 9 }
        assertEquals("Accessories", list.findViewById<android.widget.TextView>(R.id._tootlbarHeading).text.toString())
    }
}
