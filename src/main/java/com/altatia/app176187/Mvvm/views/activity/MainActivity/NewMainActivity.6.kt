package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewConstants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.CustomerCountryDataViewModel
import com.altatia.app176187.Mvvm.views.fragment.CustomerAllPagesFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogCategoryFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogSearchFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerBottomPostsAndTaxnomyFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerCartFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerChatFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerHomeFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerMyAccountFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerMyOrdersFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerPostTypeFregment
import com.altatia.app176187.Mvvm.views.fragment.CustomerProductCategoryFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerProductSearchFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerSettingsFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerSideMenuFromBottomNaviagtionFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerWebviewFragment
import com.altatia.app176187.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom navigation item handling, which opens the fragment configured for each
 * selected menu position, and the country data observer.
 */
@AndroidEntryPoint
class NewMainActivity : AppCompatActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * This lateinit field must be assigned before observeCountryData is called.
     */
    private lateinit var viewModelCountry: CustomerCountryDataViewModel
    /**
     * This field is nullable but is force-unwrapped in the navigation fallback. It must be
     * assigned before any tap can reach that path.
     */
    private var navigationView: BottomNavigationView? = null
    /**
     * This is the divider line hidden together with the bottom navigation when handling a tap
     * fails. It must be assigned before that can happen.
     */
    private var navigation_line: TextView? = null

    /**
     * Every tap is resolved against the store's bottom menu configuration, not against the menu
     * item itself. The tapped id only picks a slot number, and the configured entry in that slot
     * decides which fragment fills R.id.homeContainer. Any exception thrown along the way goes to
     * the fallback in the catch block below.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        try {
            // There is no else branch. A menu id outside these five leaves the screen unchanged
            // and still returns true.
            when (item.itemId) {

                R.id.action_home -> {
                    // Every link in this chain is force-unwrapped. A store with no theme, app
                    // settings, bottom menu or item list throws NullPointerException, which the
                    // catch turns into the home fallback with the navigation hidden.
                    val bottomMenuItems = NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!
                    // The loop never breaks. If two entries share a slot, both run in list order.
                    // For example, slot 3 holding "cart" then "home" commits two replaces, and
                    // home ends up shown with the ads visible. If no entry matches, the screen is
                    // unchanged.
                    for (item in bottomMenuItems) {
                        // The slot numbers in bottom_menu_items are zero-based. action_home reads
                        // slot 0, action_search slot 1, action_category slot 2, action_cart slot 3
                        // and action_account slot 4. The menu id names do not line up with slot
                        // order.
                        if (item.item_position == 0) {
                            if (item.item_type == "home") {
                                // Only the "home" and "main_menu" entries make both ad containers
                                // visible, and every other entry hides them. Visibility changes
                                // right away, while the fragment swap is applied when the
                                // transaction runs. If either container is absent from the layout,
                                // the visibility call throws and the catch fallback runs.
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerHomeFragment()
                                // commit() is asynchronous and throws IllegalStateException if the
                                // activity has already saved its state. That exception is caught
                                // and handled by the fallback below.
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "home").commit()
                            } else if (item.item_type == "cart") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerCartFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "cart").commit()
                            } else if (item.item_type == "pages") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerAllPagesFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "allpages").commit()
                            } else if (item.item_type == "settings") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerSettingsFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "settings").commit()
                            } else if (item.item_type == "profile") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyAccountFragment()
                                // The profile screen is added rather than replaced. The fragment
                                // already in homeContainer stays attached underneath it, and each
                                // profile tap stacks one more CustomerMyAccountFragment on top.
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.homeContainer, fragment, "myaccount").commit()
                            } else if (item.item_type == "product_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productcategory").commit()
                            } else if (item.item_type == "product_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productsearch").commit()
                            } else if (item.item_type == "post_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogCategoryFragment()
                                // Post categories are also added, not replaced, so earlier
                                // fragments stay in the container underneath. A taxonomy item with
                                // slug "category" reaches the same fragment class by replace
                                // instead.
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.homeContainer, fragment, "").commit()
                            } else if (item.item_type == "post_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "blogsearch").commit()
                            } else if (item.item_type == "orders") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyOrdersFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myorders").commit()
                            } else if (item.item_type == "web_view") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val b = Bundle()
                                // The scheme is chosen from the string form of web_view_protocol.
                                // Only a value that prints exactly as "0" selects http. Every
                                // other value, including a null that prints as "null", selects
                                // https. web_view_url is appended unchanged after the scheme.
                                if (item.web_view_protocol.toString() == "0")
                                {
                                    b.putString("url" , "http://" + item.web_view_url)
                                }
                                else
                                {
                                    b.putString("url", "https://" + item.web_view_url)
                                }
                                val fragment = CustomerWebviewFragment()
                                // The url must be set in the fragment's arguments before the
                                // commit. Arguments are kept by the fragment manager and survive
                                // re-creation of the fragment.
                                fragment.arguments = b
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "webview").commit()
                            } else if (item.item_type == "main_menu") {
                                // Like "home", the "main_menu" entry keeps both ad containers
                                // visible.
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerSideMenuFromBottomNaviagtionFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "main_menu").commit()
                            }
                            else if (item.item_type == "chat") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerChatFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "chat").commit()
                            }
                            else if (item.item_type == "post_type") {
                                // The conditions are tested in order, and each one accepts either
                                // field. An item with post_type "posts" and slug "page" therefore
                                // opens CustomerPostTypeFregment, not the pages list.
                                if (item.post_type == "posts" || item.slug == "post") {
                                    // "FromBottom" is only ever written as "1" in this method, and
                                    // only for the posts and product post types. The page and
                                    // generic branches leave whatever value was stored earlier in
                                    // place.
                                    NewSharedPreference.instance.putString("FromBottom" , "1")
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    // item_name and post_type are force-unwrapped after slug and
                                    // rest_base have already been stored. A null item_name
                                    // therefore leaves the new slug and rest_base next to the
                                    // item_name and post_type of an earlier selection, and then
                                    // jumps to the catch fallback. The same order holds in every
                                    // branch below that stores these keys.
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }

                                else if (item.post_type == "product" || item.slug == "product") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }
                                else if (item.slug == "page" || item.post_type == "page") {
                                    // Pages store the same four keys but do not touch "FromBottom"
                                    // or bottomItemType. A value left by an earlier selection
                                    // therefore stays in place.
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerAllPagesFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "allpages").commit()
                                }

                                else {
                                    if (item.slug == "page" || item.post_type == "page") {
                                        NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                        NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                        NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                        NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                        findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                        findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                        val fragment = CustomerAllPagesFragment()
                                        supportFragmentManager.beginTransaction()
                                            .replace(R.id.homeContainer, fragment, "allpages").commit()
                                    } else {

                                        // The generic post type branch stores the literal
                                        // "post_type" as bottomItemType. The taxonomy and search
                                        // branches instead store item.item_type.
                                        // CustomerBottomPostsAndTaxnomyFragment sees whichever
                                        // value was written last.
                                        NewSharedPreference.instance.putString(Constants.bottomItemType, "post_type")
                                        NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                        NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                        NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                        NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                        // This log reads back the value just stored under
                                        // bottomItemType.
                                        Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))
                                        findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                        findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                        // The generic fragment is given nothing through arguments.
                                        // It depends on the bottomItemType, slug, rest_base,
                                        // item_name and post_type values stored just above.
                                        val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                        supportFragmentManager.beginTransaction()
                                            .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                    }
                                }
                            }
                            else if (item.item_type == "taxonomy") {
                                // For a taxonomy item, slug "product" opens the product search
                                // screen, not the category list. Slug "product_cat" is the one
                                // that opens categories.
                                if (item.slug == "product") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "category") {
                                    // A "category" taxonomy replaces the container with tag
                                    // "blogcategory". The "post_categories" item type adds the
                                    // same fragment class on top instead.
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBlogCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "blogcategory").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    // Here bottomItemType is taken from item.item_type, which is
                                    // always "taxonomy" inside this branch.
                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            } else if (item.item_type == "search") {

                                // The search type has no "category" case. A search item with that
                                // slug goes to the generic fragment with bottomItemType "search".
                                if (item.slug == "product") {

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {
                                    // Inside the search branch, item.item_type is always "search",
                                    // so that is the bottomItemType stored here.
                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            }
                        }
                    }
                }

                R.id.action_category -> {
                    val bottomMenuItems = NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!
                    for (item in bottomMenuItems) {
                        // action_category reads slot 2, not slot 1. The branches below follow the
                        // same rules as slot 0.
                        if (item.item_position == 2) {
                            if (item.item_type == "home") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerHomeFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "home").commit()
                            } else if (item.item_type == "cart") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerCartFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "cart").commit()
                            } else if (item.item_type == "pages") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerAllPagesFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "allpages").commit()
                            } else if (item.item_type == "settings") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerSettingsFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "settings").commit()
                            } else if (item.item_type == "profile") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyAccountFragment()
                                // The profile screen is stacked with add here as well. The
                                // previous fragment stays underneath it.
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.homeContainer, fragment, "myaccount").commit()
                            } else if (item.item_type == "product_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productcategory").commit()
                            } else if (item.item_type == "product_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productsearch").commit()
                            } else if (item.item_type == "post_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogCategoryFragment()
                                // Post categories in slot 2 are also stacked with add rather than
                                // replaced.
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.homeContainer, fragment, "").commit()
                            } else if (item.item_type == "post_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "blogsearch").commit()
                            } else if (item.item_type == "orders") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyOrdersFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myorders").commit()
                            } else if (item.item_type == "web_view") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val b = Bundle()
                                // http is used only when web_view_protocol prints as "0". Any
                                // other value gives https, with web_view_url appended unchanged.
                                if (item.web_view_protocol.toString() == "0")
                                {
                                    b.putString("url" , "http://" + item.web_view_url)
                                }
                                else
                                {
                                    b.putString("url", "https://" + item.web_view_url)
                                }
                                val fragment = CustomerWebviewFragment()
                                fragment.arguments = b
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "webview").commit()
                            } else if (item.item_type == "main_menu") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerSideMenuFromBottomNaviagtionFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "main_menu").commit()
                            }
                            else if (item.item_type == "chat") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerChatFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "chat").commit()
                            }
                            else if (item.item_type == "post_type") {
                                if (item.post_type == "posts" || item.slug == "post") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    // slug and rest_base are already stored by the time a null
                                    // item_name or post_type throws here.
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }

                                else if (item.post_type == "product" || item.slug == "product") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }
                                else if (item.slug == "page" || item.post_type == "page") {
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerAllPagesFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "allpages").commit()
                                }

                                else {
                                    if (item.slug == "page" || item.post_type == "page") {
                                        NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                        NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                        NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                        NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                        findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                        findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                        val fragment = CustomerAllPagesFragment()
                                        supportFragmentManager.beginTransaction()
                                            .replace(R.id.homeContainer, fragment, "allpages").commit()
                                    } else {

                                        NewSharedPreference.instance.putString(Constants.bottomItemType, "post_type")

                                        NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                        NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                        NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                        NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                        Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))
                                        findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                        findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                        val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                        supportFragmentManager.beginTransaction()
                                            .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                    }
                                }
                            }
                            else if (item.item_type == "taxonomy") {
                                // As in slot 0, a "product" taxonomy opens product search.
                                if (item.slug == "product") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "category") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBlogCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "blogcategory").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            } else if (item.item_type == "search") {

                                // The search type in slot 2 also has no "category" case, so such
                                // an item reaches the generic fragment.
                                if (item.slug == "product") {

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {
                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            }

                        }
                    }
                }

                R.id.action_search -> {
                    val bottomMenuItems = NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!
                    for (item in bottomMenuItems) {
                        // action_search reads slot 1. The branches below follow the same rules as
                        // slot 0.
                        if (item.item_position == 1) {
                            if (item.item_type == "home") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerHomeFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "home").commit()
                            } else if (item.item_type == "cart") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerCartFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "cart").commit()
                            } else if (item.item_type == "pages") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerAllPagesFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "allpages").commit()
                            } else if (item.item_type == "settings") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerSettingsFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "settings").commit()
                            } else if (item.item_type == "profile") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyAccountFragment()
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.homeContainer, fragment, "myaccount").commit()
                            } else if (item.item_type == "product_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productcategory").commit()
                            } else if (item.item_type == "product_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productsearch").commit()
                            } else if (item.item_type == "post_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.homeContainer, fragment, "").commit()
                            } else if (item.item_type == "post_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "blogsearch").commit()
                            } else if (item.item_type == "orders") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyOrdersFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myorders").commit()
                                // This log is written right after the commit call, before the
                                // transaction has run.
                                Log.e("Transaction" , "0-orders")
                            } else if (item.item_type == "web_view") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val b = Bundle()
                                // The scheme rule here is the same as in slot 0: exactly "0" gives
                                // http, and everything else gives https.
                                if (item.web_view_protocol.toString() == "0")
                                {
                                    b.putString("url" , "http://" + item.web_view_url)
                                }
                                else
                                {
                                    b.putString("url", "https://" + item.web_view_url)
                                }
                                val fragment = CustomerWebviewFragment()
                                fragment.arguments = b
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "webview").commit()
                            } else if (item.item_type == "main_menu") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerSideMenuFromBottomNaviagtionFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "main_menu").commit()
                            }
                            else if (item.item_type == "chat") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerChatFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "chat").commit()
                            }
                            else if (item.item_type == "post_type") {
                                if (item.post_type == "posts" || item.slug == "post") {

                                       NewSharedPreference.instance.putString("FromBottom" , "1")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    // A null post_type throws after slug, rest_base and item_name
                                    // are written. The catch fallback then runs.
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }

                                else if (item.post_type == "product" || item.slug == "product") {

                                    NewSharedPreference.instance.putString("FromBottom" , "1")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }
                                else if (item.slug == "page" || item.post_type == "page") {
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerAllPagesFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "allpages").commit()
                                }

                                else {

                                    // In this slot, any post type that is not posts, product or
                                    // page goes straight to the generic fragment, with
                                    // bottomItemType set to "post_type".
                                    NewSharedPreference.instance.putString(Constants.bottomItemType, "post_type")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()

                                }
                            }
                            else if (item.item_type == "taxonomy") {
                                // As in slot 0, a "product" taxonomy opens product search.
                                if (item.slug == "product") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "category") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBlogCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "blogcategory").commit()
                                } else if (item.slug == "product_cat") {
                                   findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            } else if (item.item_type == "search") {

                                // The search type in slot 1 also has no "category" case, so such
                                // an item reaches the generic fragment.
                                if (item.slug == "product") {

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()


                                }
                            }

                        }
                    }
                }

                R.id.action_account -> {
                    val bottomMenuItems = NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!
                    for (item in bottomMenuItems) {
                        // action_account reads slot 4, the last one. The branches below follow the
                        // same rules as slot 0.
                        if (item.item_position == 4) {
                            if (item.item_type == "home") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerHomeFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "home").commit()
                            } else if (item.item_type == "cart") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerCartFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "cart").commit()
                            } else if (item.item_type == "pages") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerAllPagesFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "allpages").commit()
                            } else if (item.item_type == "settings") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerSettingsFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "settings").commit()
                            } else if (item.item_type == "profile") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyAccountFragment()
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.homeContainer, fragment, "myaccount").commit()
                            } else if (item.item_type == "product_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productcategory").commit()
                            } else if (item.item_type == "product_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productsearch").commit()
                            } else if (item.item_type == "post_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.homeContainer, fragment, "").commit()
                            } else if (item.item_type == "post_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "blogsearch").commit()
                            } else if (item.item_type == "orders") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyOrdersFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myorders").commit()
                            } else if (item.item_type == "web_view") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val b = Bundle()
                                // The scheme rule here is the same as in slot 0: exactly "0" gives
                                // http, and everything else gives https.
                                if (item.web_view_protocol.toString() == "0")
                                {
                                    b.putString("url" , "http://" + item.web_view_url)
                                }
                                else
                                {
                                    b.putString("url", "https://" + item.web_view_url)
                                }
                                val fragment = CustomerWebviewFragment()
                                fragment.arguments = b
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "webview").commit()
                            } else if (item.item_type == "main_menu") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerSideMenuFromBottomNaviagtionFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "main_menu").commit()
                            }
                            else if (item.item_type == "chat") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerChatFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "chat").commit()
                            }
                            else if (item.item_type == "post_type") {
                                if (item.post_type == "posts" || item.slug == "post") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    // A null post_type throws after slug, rest_base and item_name
                                    // are written. The catch fallback then runs.
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }

                                else if (item.post_type == "product" || item.slug == "product") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }
                                else if (item.slug == "page" || item.post_type == "page") {
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerAllPagesFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "allpages").commit()
                                }

                                else {

                                    // In this slot, post types other than posts, product or page
                                    // store "post_type" as bottomItemType and open the generic
                                    // fragment.
                                    NewSharedPreference.instance.putString(Constants.bottomItemType, "post_type")
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()

                                }
                            }
                            else if (item.item_type == "taxonomy") {
                                // As in slot 0, a "product" taxonomy opens product search.
                                if (item.slug == "product") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "category") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBlogCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "blogcategory").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            } else if (item.item_type == "search") {

                                // The search type in slot 4 also has no "category" case, so such
                                // an item reaches the generic fragment.
                                if (item.slug == "product") {

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            }

                        }
                    }
                }

                R.id.action_cart -> {
                    val bottomMenuItems = NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!
                    for (item in bottomMenuItems) {
                        // action_cart reads slot 3, which is not necessarily configured as a cart.
                        // The entry's item_type decides the screen.
                        if (item.item_position == 3) {
                            if (item.item_type == "home") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerHomeFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "home").commit()
                            } else if (item.item_type == "cart") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerCartFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "cart").commit()
                            } else if (item.item_type == "pages") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerAllPagesFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "allpages").commit()
                            } else if (item.item_type == "settings") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerSettingsFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "settings").commit()
                            } else if (item.item_type == "profile") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyAccountFragment()
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.homeContainer, fragment, "myaccount").commit()
                            } else if (item.item_type == "product_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productcategory").commit()
                            } else if (item.item_type == "product_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productsearch").commit()
                            } else if (item.item_type == "post_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.homeContainer, fragment, "").commit()
                            } else if (item.item_type == "post_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "blogsearch").commit()
                            } else if (item.item_type == "orders") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyOrdersFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myorders").commit()
                            } else if (item.item_type == "web_view") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val b = Bundle()
                                // The scheme rule here is the same as in slot 0: exactly "0" gives
                                // http, and everything else gives https.
                                if (item.web_view_protocol.toString() == "0")
                                {
                                    b.putString("url" , "http://" + item.web_view_url)
                                }
                                else
                                {
                                    b.putString("url", "https://" + item.web_view_url)
                                }
                                val fragment = CustomerWebviewFragment()
                                fragment.arguments = b
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "webview").commit()
                            } else if (item.item_type == "main_menu") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerSideMenuFromBottomNaviagtionFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "main_menu").commit()
                            }
                            else if (item.item_type == "chat") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerChatFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "chat").commit()
                            }
                            else if (item.item_type == "post_type") {
                                if (item.post_type == "posts" || item.slug == "post") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    // A null post_type throws after slug, rest_base and item_name
                                    // are written. The catch fallback then runs.
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }

                                else if (item.post_type == "product" || item.slug == "product") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }
                                else if (item.slug == "page" || item.post_type == "page") {
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerAllPagesFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "allpages").commit()
                                }

                                else {

                                    // In this slot, post types other than posts, product or page
                                    // store "post_type" as bottomItemType and open the generic
                                    // fragment.
                                    NewSharedPreference.instance.putString(Constants.bottomItemType, "post_type")
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()

                                }
                            }
                            else if (item.item_type == "taxonomy") {
                                // As in slot 0, a "product" taxonomy opens product search.
                                if (item.slug == "product") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "category") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBlogCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "blogcategory").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            } else if (item.item_type == "search") {

                                // The search type in slot 3 also has no "category" case, so such
                                // an item reaches the generic fragment.
                                if (item.slug == "product") {

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            }

                        }
                    }
                }

            }
        } catch (e: java.lang.Exception) {
            // This is the fallback for any Exception thrown while handling a tap. Causes include a
            // null link in the store settings chain, a null item_name or post_type, an absent ad
            // container view, and an IllegalStateException from commit() after state was saved. It
            // hides the bottom navigation and its divider line, then shows the home fragment.
            // navigationView and navigation_line must already be assigned: if either is null, the
            // !! here throws and that exception leaves this method.
            navigationView!!.visibility = android.view.View.GONE
            navigation_line!!.visibility = android.view.View.GONE
            // The lookup uses the NewConstants.customerHomeFragment tag, not the "home" tag used
            // by the normal home branches. A home fragment shown by a tap is only recognised here
            // if that constant holds the same text. When a match exists, the container is left as
            // it is rather than rebuilt.
            if (supportFragmentManager.findFragmentByTag(NewConstants.customerHomeFragment) == null) {
                // commitNowAllowingStateLoss runs synchronously and does not throw once state is
                // saved. The fallback therefore cannot fail the way the plain commit() calls above
                // can. Any state lost in that case is not restored.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.homeContainer,
                        CustomerHomeFragment.newInstance(),
                        NewConstants.customerHomeFragment
                    )
                    .commitNowAllowingStateLoss()
            }
        }
        // This returns true on every path, including the fallback, so the tapped item is always
        // shown as selected. That holds even when nothing was opened or the home fallback replaced
        // the screen.
        return true
    }


    /**
     * This starts a country data fetch for value_ and subscribes to its result. viewModelCountry
     * must be initialised first, or reading the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    fun observeCountryData(value_: String) {

        viewModelCountry.fetchCountryData(value_)
        // observe(this) ties the observer to this activity's lifecycle and must be called on the
        // main thread. Each call to this method registers one more observer. The callback body
        // performs no action on the response.
        viewModelCountry.countryResponse.observe(this) {

        }
    }

}
