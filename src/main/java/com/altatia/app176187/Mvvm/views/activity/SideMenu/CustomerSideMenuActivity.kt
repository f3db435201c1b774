/*
 * Hosts the side-menu fragment in its own screen and colours the status bar with the store's
 * primary header colour; back closes the screen once only the menu is left.
 */
package com.altatia.app176187.Mvvm.views.activity.SideMenu

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.fragment.CustomerSideMenuFromBottomNaviagtionFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

/**
 * The side menu opened from the My Orders hamburger: CustomerSideMenuFromBottomNaviagtionFragment
 * in R.id.container, with the store's header colour on the status bar.
 */
class CustomerSideMenuActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_cart)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.container, CustomerSideMenuFromBottomNaviagtionFragment.newIntance(), "MenuFragment")
            .addToBackStack("MenuFragment")
            .commit()
        val baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The status bar colour takes effect only with system bar backgrounds drawn and
        // translucency cleared, hence the two flags first. A missing store or theme throws at the
        // lookup above.
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    override fun onBackPressed() {
        // The menu is the single back-stack entry, so popping it would leave an empty container;
        // the screen closes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
