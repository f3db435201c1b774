package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.view.View
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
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
        activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        nav = activity.findViewById(R.id.navigation)
        waitFor({ texts(activity.window.decorView) }) { nav.visibility == View.VISIBLE && "Pages" in texts(activity.window.decorView) }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun startKeepsTheStoreAndEveryEndpoint() {
        val store = NewSharedPreference.getInstance().selectedNewStore!!
        assertEquals(5, store.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size)
        val base = "http://127.0.0.1:8390/wp-json/ams/v2/"
        val endpoints = mapOf(
            Constants.getLoginApi to "customer/login", Constants.dashBoardApi to "dashboard",
            Constants.getCustomerProductsApi to "products", Constants.getBlogsApi to "posts",
            Constants.getCreateOrderApi to "orders/create", Constants.couponApi to "coupons"
        )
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
        for ((key, route) in endpoints) assertEquals(key, base + route, NewSharedPreference.getInstance().getString(key))
        for (key in stored) assertTrue(key, NewSharedPreference.getInstance().getString(key).orEmpty().startsWith(base))

        // N2: the side data is kept once it arrives, and each of its requests has ended.
        val kept = listOf("responseCountryData", "responseSettingData", "_menuData", "_menuCategoryData", "_menuIncludeData", "CustomerRewardRedeemModel")
        waitFor { kept.all { NewSharedPreference.getInstance().getString(it).orEmpty().isNotEmpty() } }
        for (loading in listOf(activity.model<CustomerCountryDataViewModel>().loading, activity.model<SettingViewModel>().loading,
                activity.model<SideMenuViewModel>().loading, activity.model<RewardViewModel>().loading))
            assertEquals(false, loading.value)
    }

    @Test
    fun eachTabOpensTheFragmentOfItsItemType() {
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
            nav.selectedItemId = tab
            waitFor({ activity.supportFragmentManager.fragments }) {
                fragment.isInstance(activity.supportFragmentManager.findFragmentById(R.id.homeContainer))
            }
        }
    }

    @Test
    fun homeShowsTheDashboardSections() {
        val shown = texts(activity.window.decorView)
        for (section in listOf("Featured posts", "New arrivals", "On sale", "Featured", "Latest posts", "Popular posts", "Pages")) {
            assertTrue(section, section in shown)
        }
        assertTrue(shown.containsAll(listOf("Store opening", "Customer stories", "About Us", "Terms and Conditions")))
        assertTrue(shown.indexOf("Featured posts") < shown.indexOf("Latest posts"))
    }
}
