/*
 * Tests NewMainActivity against the stub server. Before each test it builds the activity and waits
 * until the bottom navigation is visible and "Pages" is shown, so each test starts from a finished
 * store setup and a loaded home. Unlike PageSourceTest and PortalTest, this class does not call
 * NewSharedPreference.init or set ApiModule.appContext itself. The tests check the stored store
 * and endpoint URLs, the saved side data and the ended loading flags, the fragment each tab opens,
 * the dashboard sections, and that each of 18 screens closes on the first back press after being
 * recreated.
 */
package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.content.Intent
import android.view.View
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.AllPages.CustomerAllPagesActivity
import com.altatia.app176187.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.altatia.app176187.Mvvm.views.activity.BlogCategory.CustomerBlogCategoryActivity
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.altatia.app176187.Mvvm.views.activity.Cart.CustomerCartActivity
import com.altatia.app176187.Mvvm.views.activity.MultiLanguage.CustomerMultilanguageActivity
import com.altatia.app176187.Mvvm.views.activity.MyAccount.CustomerMyAccountActivity
import com.altatia.app176187.Mvvm.views.activity.MyOrders.CustomerMyOrderDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.MyOrders.CustomerMyOrdersActivity
import com.altatia.app176187.Mvvm.views.activity.MyProfile.CustomerMyProfileActivity
import com.altatia.app176187.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.ProductSearch.CustomerProductSearchActivity
import com.altatia.app176187.Mvvm.views.activity.Settings.CustomerSettingsActivity
import com.altatia.app176187.Mvvm.views.activity.SideMenu.CustomerSideMenuActivity
import com.altatia.app176187.Mvvm.views.activity.SideMenu.CustomerSideMenuFromBottomNaviagtionActivity
import com.altatia.app176187.Mvvm.viewmodel.CustomerCountryDataViewModel
import com.altatia.app176187.Mvvm.viewmodel.RewardViewModel
import com.altatia.app176187.Mvvm.viewmodel.SettingViewModel
import com.altatia.app176187.Mvvm.viewmodel.SideMenuViewModel
import com.altatia.app176187.Mvvm.views.fragment.CustomerCartFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerHomeFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerMyAccountFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerProductCategoryFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerProductSearchFragment
import com.altatia.app176187.R
import com.altatia.app176187.blog.bundleOf
import com.altatia.app176187.blog.model
import com.altatia.app176187.blog.texts
import com.altatia.app176187.blog.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The start: store setup (N1), the themed bottom tabs and what each opens (N4/N5), the home dashboard (N6). */
@RunWith(RobolectricTestRunner::class)
class NewMainActivityTest {
    private lateinit var server: StubServer
    private lateinit var activity: NewMainActivity
    private lateinit var nav: BottomNavigationView

    @Before
    fun start() {
        server = StubServer.start(8390)
        // setup() runs onCreate through onResume, which is where the store setup requests to the
        // stub server begin.
        activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        nav = activity.findViewById(R.id.navigation)
        // Both conditions are needed: the navigation appears once setup has arrived, and "Pages"
        // shows the home content has loaded too.
        waitFor({ texts(activity.window.decorView) }) { nav.visibility == View.VISIBLE && "Pages" in texts(activity.window.decorView) }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun startKeepsTheStoreAndEveryEndpoint() {
        // The !! fails here if setup did not save the store to preferences.
        val store = NewSharedPreference.getInstance().selectedNewStore!!
        // The stub store's theme defines five bottom menu items, matching the five visible tabs
        // checked in another test.
        assertEquals(5, store.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size)
        val base = "http://127.0.0.1:8390/wp-json/ams/v2/"
        // Six keys are checked against their exact route, for example Constants.dashBoardApi must
        // read base + "dashboard".
        val endpoints = mapOf(
            Constants.getLoginApi to "customer/login", Constants.dashBoardApi to "dashboard",
            Constants.getCustomerProductsApi to "products", Constants.getBlogsApi to "posts",
            Constants.getCreateOrderApi to "orders/create", Constants.couponApi to "coupons"
        )
        // The remaining keys are only checked to start with the stub base URL, not for their
        // route.
        val stored = listOf(
            Constants.getRegisterApi, Constants.getCountryApi, Constants.getPaymentGateWayApi, Constants.getCustomerSettingApi,
            Constants.getApplicableShippingApi, Constants.getVerifyCartItemApi, Constants.getOrderDetailsApi,
            Constants.getCreateGuestOrderApi, Constants.getMyOrderApi, Constants.customerSideMenuApi,
            Constants.customerGetAllCategoryApi, Constants.getPagesApi, Constants.customerSideMenuPagesApi,
            Constants.getAllBlogCategoryApi, Constants.customerRewardsSettingApi, Constants.getEffectiveDiscountApi,
            Constants.getCustomPostApi, Constants.getCustomPostDetailsApi, Constants.getVerifyUserApi,
            Constants.getUserProfileApi, Constants.getUserProfileDetailsApi, Constants.getUserAuthApi,
            Constants.getUserChangePasswordApi, Constants.logoutApi, Constants.getCheckOutFieldApi,
            Constants.customerForgetPasswordApi, Constants.getCustomerProductReviewApi, Constants.getCustomerReviewApi,
            Constants.getCustomerSearchProductApi, Constants.getCustomerDetailsApi, Constants.getCustomerProductSubmitReviewApi
        )
        // The key itself is the assertion message, so a failure names the endpoint.
        for ((key, route) in endpoints) assertEquals(key, base + route, NewSharedPreference.getInstance().getString(key))
        // orEmpty turns a missing value into "", which fails startsWith rather than throwing.
        for (key in stored) assertTrue(key, NewSharedPreference.getInstance().getString(key).orEmpty().startsWith(base))

        // N2: the side data is kept once it arrives, and each of its requests has ended.
        val kept = listOf("responseCountryData", "responseSettingData", "_menuData", "_menuCategoryData", "_menuIncludeData", "CustomerRewardRedeemModel")
        // Waits until every one of these keys holds a non-empty value.
        waitFor { kept.all { NewSharedPreference.getInstance().getString(it).orEmpty().isNotEmpty() } }
        for (loading in listOf(activity.model<CustomerCountryDataViewModel>().loading, activity.model<SettingViewModel>().loading,
                activity.model<SideMenuViewModel>().loading, activity.model<RewardViewModel>().loading))
            // Each ViewModel's loading must be false, which shows its request has ended and did
            // not leave a spinner running.
            assertEquals(false, loading.value)
    }

    @Test
    fun eachTabOpensTheFragmentOfItsItemType() {
        // Only visible items are kept, in menu order, so hidden menu entries do not count.
        val titles = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
        assertEquals(listOf("Home", "Search", "Categories", "Cart", "Account"), titles)
        val opens = mapOf(
            R.id.action_search to CustomerProductSearchFragment::class.java,
            R.id.action_category to CustomerProductCategoryFragment::class.java,
            R.id.action_cart to CustomerCartFragment::class.java,
            R.id.action_home to CustomerHomeFragment::class.java,
            R.id.action_account to CustomerMyAccountFragment::class.java
        )
        for ((tab, fragment) in opens) {
            // Setting selectedItemId runs the item-selected listener just as a tap would.
            nav.selectedItemId = tab
            waitFor({ activity.supportFragmentManager.fragments }) {
                // isInstance is false for null, so an empty container keeps the wait going instead
                // of passing.
                fragment.isInstance(activity.supportFragmentManager.findFragmentById(R.id.homeContainer))
            }
        }
    }

    @Test
    fun homeShowsTheDashboardSections() {
        val shown = texts(activity.window.decorView)
        // Seven section titles the stub dashboard returns for the home screen.
        for (section in listOf("Featured posts", "New arrivals", "On sale", "Featured", "Latest posts", "Popular posts", "Pages")) {
            assertTrue(section, section in shown)
        }
        // Entries from inside the sections: two posts and two pages.
        assertTrue(shown.containsAll(listOf("Store opening", "Customer stories", "About Us", "Terms and Conditions")))
        // Checks order too: the featured posts section must come before latest posts.
        assertTrue(shown.indexOf("Featured posts") < shown.indexOf("Latest posts"))
    }

    @Test
    fun aScreenRecreatedAfterARotationClosesOnTheFirstBack() {
        for (type in listOf(CustomerMultilanguageActivity::class.java, CustomerProductSearchActivity::class.java,
                CustomerSettingsActivity::class.java, CustomerSideMenuFromBottomNaviagtionActivity::class.java,
                CustomerAllPagesActivity::class.java, CustomerBlogCategoryActivity::class.java, CustomerBlogListActivity::class.java,
                CustomerCartActivity::class.java, CustomerMyAccountActivity::class.java, CustomerMyOrdersActivity::class.java,
                CustomerMyOrderDetailsActivity::class.java, CustomerMyProfileActivity::class.java, CustomerSideMenuActivity::class.java,
                NewCustomerLoginActivity::class.java, CustomerPageDetailsActivity::class.java, CustomerCustomPageDetailsActivity::class.java,
                CustomerBlogDetailsActivity::class.java, CustomerCustomBlogDetailsActivity::class.java)) {
            // The same "extra" bundle goes to every screen, with a link to the stub server, a
            // slug, a body, an ISO date with "T", a page id and a blog id.
            val intent = Intent(activity, type).putExtra("extra", bundleOf("link" to server.baseUrl(), "slug" to "FAQ",
                "body" to "FAQ", "date" to "2024-12-03T08:00:00", "page_id" to "501", "_blogId" to "1"))
            // recreate() destroys and rebuilds the activity as a rotation does; the rebuilt screen
            // must hold exactly one back stack entry, so its fragment is not added a second time.
            val screen = Robolectric.buildActivity(type, intent).setup().recreate().get()
            assertEquals(type.simpleName, 1, screen.supportFragmentManager.backStackEntryCount)
            // With one entry, a single back press must finish the screen.
            screen.onBackPressed()
            assertTrue(type.simpleName, screen.isFinishing)
        }
    }
}
