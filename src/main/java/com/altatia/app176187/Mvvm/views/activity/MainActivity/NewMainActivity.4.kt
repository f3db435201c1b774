package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.altatia.app176187.Mvvm.utils.NewConstants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.fragment.CustomerHomeFragment
import com.altatia.app176187.R

import dagger.hilt.android.AndroidEntryPoint

// Sets up the bottom navigation view from the selected store's settings,
// showing or hiding each menu item and loading its icon.
@AndroidEntryPoint
class NewMainActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in initview and read with !!, so initview must run before any other use of these
     * fields.
     */
    private var navigationView: BottomNavigationView? = null
    private var navigation_line: TextView? = null
    private var icon_path:String = ""

    private fun initview(){

        navigationView = findViewById(R.id.navigation)
        navigation_line = findViewById(R.id.navigation_line)

        // The listener is attached before any selectedItemId assignment below, so choosing the
        // default tab fires onNavigationItemSelected; moving this line later would skip that first
        // selection callback.
        navigationView!!.setOnNavigationItemSelectedListener(this)
        // Every item starts hidden, so only positions present in the store's bottom_menu_items can
        // appear, and the emptiness check after the loop depends on this.
        navigationView!!.menu.findItem(R.id.action_home).setVisible(false)
        navigationView!!.menu.findItem(R.id.action_search).setVisible(false)
        navigationView!!.menu.findItem(R.id.action_category).setVisible(false)
        navigationView!!.menu.findItem(R.id.action_cart).setVisible(false)
        navigationView!!.menu.findItem(R.id.action_account).setVisible(false)

        // Any null in this chain leaves the view's default label mode; the exception is swallowed.
        try {
            val show_text =
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_style!!.bottom_menu_show_text
            // Only the value 1 shows labels; every other value, including 0, hides them.
            if (show_text==1){
                navigationView!!.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
            }else{
                navigationView!!.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_UNLABELED
            }
        }catch (e:Exception){

        }
        try {
            if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.equals("")){
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.equals(null)){
                    navigationView!!.visibility = View.GONE
                    navigation_line!!.visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                    if (supportFragmentManager.findFragmentByTag(NewConstants.customerHomeFragment) == null) {
                        supportFragmentManager.beginTransaction().replace(R.id.homeContainer, CustomerHomeFragment.newInstance(), NewConstants.customerHomeFragment).commitNowAllowingStateLoss()
                    }
                    return
                }
            }

            // Each item has its own try block, so a null field in one entry skips only that entry
            // and the rest are still applied.
            for (bottom_items in NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!){
                try {

                    // item_position 0 to 4 maps to home, search, category, cart and account in
                    // that order; any other position matches no branch and is ignored.
                    if (bottom_items.item_position==0){
                        // The item is made visible as soon as its position appears, then hidden
                        // again below unless status is 1, so status alone decides what stays
                        // shown.
                        navigationView!!.menu.findItem(R.id.action_home).setVisible(true)
                        if (bottom_items.status==1){
                            // When more than one item is marked is_default, the last one in the
                            // list wins, since each match overwrites selectedItemId.
                            if (bottom_items.is_default==1){
                                navigationView!!.selectedItemId = R.id.action_home
                            }
                            navigationView!!.menu.findItem(R.id.action_home).setTitle(bottom_items.item_name)


                            if (bottom_items.item_icon_type.equals("light")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.light
                            }else if(bottom_items.item_icon_type.equals("regular")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.regular
                            }
                            else if(bottom_items.item_icon_type.equals("bold")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.bold
                            }

                            // This finds the same view already held in navigationView.
                            val menu = findViewById<BottomNavigationView>(R.id.navigation).menu

                            val menuItem: MenuItem = menu.findItem(R.id.action_home)

                            // The URL joins three parts with slashes, for example aws_url "base",
                            // the bold icons folder "bold-icons" and item_icon "home.png" give
                            // "base/bold-icons/home.png". Glide.with(this) ties the request to
                            // this activity's lifecycle, so it is cleared if the activity is
                            // destroyed first.
                            Glide.with(this)
                                .asBitmap()
                                .load(NewSharedPreference.getInstance().selectedNewStore!!.aws_url+"/"+icon_path+"/"+bottom_items.item_icon)
                                .into(HomeIconTarget(menuItem, this))


                        }else{
                            navigationView!!.menu.findItem(R.id.action_home).setVisible(false)
                        }
                    }



                    if (bottom_items.item_position==1){
                        navigationView!!.menu.findItem(R.id.action_search).setVisible(true)
                        if (bottom_items.status==1){
                            if (bottom_items.is_default==1){
                                navigationView!!.selectedItemId = R.id.action_search
                            }
                            navigationView!!.menu.findItem(R.id.action_search).setTitle(bottom_items.item_name)


                            if (bottom_items.item_icon_type.equals("light")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.light
                            }else if(bottom_items.item_icon_type.equals("regular")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.regular
                            }
                            else if(bottom_items.item_icon_type.equals("bold")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.bold
                            }

                            val menu = findViewById<BottomNavigationView>(R.id.navigation).menu

                            val menuItem: MenuItem = menu.findItem(R.id.action_search)

                            Glide.with(this)
                                .asBitmap()
                                .load(NewSharedPreference.getInstance().selectedNewStore!!.aws_url+"/"+icon_path+"/"+bottom_items.item_icon)
                                .into(SearchIconTarget(menuItem, this))

                        }else{
                            navigationView!!.menu.findItem(R.id.action_search).setVisible(false)
                        }
                    }



                    if (bottom_items.item_position==2){
                        navigationView!!.menu.findItem(R.id.action_category).setVisible(true)
                        if (bottom_items.status==1){
                            if (bottom_items.is_default==1){
                                navigationView!!.selectedItemId = R.id.action_category
                            }
                            navigationView!!.menu.findItem(R.id.action_category).setTitle(bottom_items.item_name)


                            if (bottom_items.item_icon_type.equals("light")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.light
                            }else if(bottom_items.item_icon_type.equals("regular")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.regular
                            }
                            else if(bottom_items.item_icon_type.equals("bold")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.bold
                            }

                            val menu = findViewById<BottomNavigationView>(R.id.navigation).menu

                            val menuItem: MenuItem = menu.findItem(R.id.action_category)

                            Glide.with(this)
                                .asBitmap()
                                .load(NewSharedPreference.getInstance().selectedNewStore!!.aws_url+"/"+icon_path+"/"+bottom_items.item_icon)
                                .into(CategoryIconTarget(menuItem, this))

                        }else{
                            navigationView!!.menu.findItem(R.id.action_category).setVisible(false)

                        }
                    }



                    if (bottom_items.item_position==3){
                        navigationView!!.menu.findItem(R.id.action_cart).setVisible(true)
                        if (bottom_items.status==1){
                            if (bottom_items.is_default==1){
                                navigationView!!.selectedItemId = R.id.action_cart
                            }
                            navigationView!!.menu.findItem(R.id.action_cart).setTitle(bottom_items.item_name)


                            if (bottom_items.item_icon_type.equals("light")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.light
                            }else if(bottom_items.item_icon_type.equals("regular")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.regular
                            }
                            else if(bottom_items.item_icon_type.equals("bold")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.bold
                            }

                            val menu = findViewById<BottomNavigationView>(R.id.navigation).menu

                            val menuItem: MenuItem = menu.findItem(R.id.action_cart)

                            Glide.with(this)
                                .asBitmap()
                                .load(NewSharedPreference.getInstance().selectedNewStore!!.aws_url+"/"+icon_path+"/"+bottom_items.item_icon)
                                .into(CartIconTarget(menuItem, this))

                        }else{
                            navigationView!!.menu.findItem(R.id.action_cart).setVisible(false)
                        }
                    }



                    if (bottom_items.item_position==4){
                        navigationView!!.menu.findItem(R.id.action_account).setVisible(true)
                        if (bottom_items.status==1){
                            if (bottom_items.is_default==1){
                                navigationView!!.selectedItemId = R.id.action_account
                            }
                            navigationView!!.menu.findItem(R.id.action_account).setTitle(bottom_items.item_name)


                            if (bottom_items.item_icon_type.equals("light")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.light
                            }else if(bottom_items.item_icon_type.equals("regular")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.regular
                            }
                            else if(bottom_items.item_icon_type.equals("bold")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.bold
                            }

                            val menu = findViewById<BottomNavigationView>(R.id.navigation).menu

                            val menuItem: MenuItem = menu.findItem(R.id.action_account)

                            Glide.with(this)
                                .asBitmap()
                                .load(NewSharedPreference.getInstance().selectedNewStore!!.aws_url+"/"+icon_path+"/"+bottom_items.item_icon)
                                .into(AccountIconTarget(menuItem, this))
                        }else{
                            navigationView!!.menu.findItem(R.id.action_account).setVisible(false)
                        }
                    }



                }catch (e:Exception){

                }
            }

            // Reached when the loop leaves every item hidden, for example an empty item list or
            // all statuses other than 1.
            val isHomevisible = navigationView!!.menu.findItem(R.id.action_home).isVisible
            val isCartvisible = navigationView!!.menu.findItem(R.id.action_cart).isVisible
            val isAccountvisible = navigationView!!.menu.findItem(R.id.action_account).isVisible
            val isCategoryvisible = navigationView!!.menu.findItem(R.id.action_category).isVisible
            val isSearchvisible = navigationView!!.menu.findItem(R.id.action_search).isVisible
            // With no visible tabs the bar is removed and the home screen is shown directly, with
            // the top ad container in its place.
            if (!isHomevisible && !isCartvisible && !isAccountvisible && !isCategoryvisible && !isSearchvisible) {
                navigationView!!.visibility = View.GONE
                navigation_line!!.visibility = View.GONE
                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                // The tag lookup stops a second CustomerHomeFragment from replacing one the
                // fragment manager already holds, such as after the activity is recreated.
                if (supportFragmentManager.findFragmentByTag(NewConstants.customerHomeFragment) == null) {
                    // commitNowAllowingStateLoss runs the transaction at once and does not throw
                    // if the activity state has already been saved.
                    supportFragmentManager.beginTransaction().replace(R.id.homeContainer, CustomerHomeFragment.newInstance(), NewConstants.customerHomeFragment).commitNowAllowingStateLoss()
                }
            }
        }catch (e:Exception){
            // Without a usable bottom menu, fall back to the home screen only
            navigationView!!.visibility = View.GONE
            // Unlike the other two fallbacks, this path leaves adViewTop's visibility unchanged.
            navigation_line!!.visibility = View.GONE
            if (supportFragmentManager.findFragmentByTag(NewConstants.customerHomeFragment) == null) {
                supportFragmentManager.beginTransaction().replace(R.id.homeContainer, CustomerHomeFragment.newInstance(), NewConstants.customerHomeFragment).commitNowAllowingStateLoss()
            }
        }


    }
}

/**
 * Sets the loaded bitmap as the home item's icon once Glide delivers it. If the load fails,
 * nothing is called here and the item keeps the icon it already had. SimpleTarget created without
 * a size asks Glide for the image at its original size.
 */
class HomeIconTarget(private val menuItem: MenuItem, private val context: Context): SimpleTarget<Bitmap>() {
    /**
     * RequiresApi only informs lint; it adds no runtime version check.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        menuItem.icon = BitmapDrawable(context.resources, resource)
    }
}

/**
 * Same as HomeIconTarget, for the search item.
 */
class SearchIconTarget(private val menuItem: MenuItem, private val context: Context): SimpleTarget<Bitmap>() {
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        menuItem.icon = BitmapDrawable(context.resources, resource)
    }
}

/**
 * Same as HomeIconTarget, for the category item.
 */
class CategoryIconTarget(private val menuItem: MenuItem, private val context: Context): SimpleTarget<Bitmap>() {
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        menuItem.icon = BitmapDrawable(context.resources, resource)
    }
}

/**
 * Same as HomeIconTarget, for the cart item.
 */
class CartIconTarget(private val menuItem: MenuItem, private val context: Context): SimpleTarget<Bitmap>() {
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        menuItem.icon = BitmapDrawable(context.resources, resource)
    }
}

/**
 * Same as HomeIconTarget, for the account item.
 */
class AccountIconTarget(private val menuItem: MenuItem, private val context: Context): SimpleTarget<Bitmap>() {
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        menuItem.icon = BitmapDrawable(context.resources, resource)
    }
}
