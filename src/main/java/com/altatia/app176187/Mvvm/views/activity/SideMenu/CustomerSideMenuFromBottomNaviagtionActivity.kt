/*
 * Hosts CustomerSideMenuFromBottomNaviagtionFragment in R.id.container of the cart layout. It
 * tints the status bar with the selected store's header_primary_color, passed through
 * Helper.colorcodeverify. The menu fragment is added and put on the back stack only on a fresh
 * start, so after recreation the restored fragment is kept. With a single back-stack entry, back
 * finishes the activity instead of popping the last fragment.
 */
package com.altatia.app176187.Mvvm.views.activity.SideMenu

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.Theme
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.fragment.CustomerCartFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerSideMenuFromBottomNaviagtionFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class CustomerSideMenuFromBottomNaviagtionActivity : AppCompatActivity() {
    var mFragment: Fragment? = null

    var baseStyle: BaseStyle? = null


    private val fragment: Fragment
        /**
         * The getter builds a new CustomerCartFragment on every read, not the menu fragment
         * committed below, and that cart instance is what mFragment holds.
         */
        private get() = CustomerCartFragment.newIntance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_cart)

        //getting fragment
        mFragment = fragment
        val FTransaction = supportFragmentManager.beginTransaction()
        if (savedInstanceState == null) FTransaction.replace(R.id.container,
            CustomerSideMenuFromBottomNaviagtionFragment.newIntance(),
            "MenuFragment").addToBackStack("MenuFragment").commit()

        // Store and theme are asserted non-null, so onCreate throws if no store is selected.
        // base_style may be null, and then null is handed to Helper.colorcodeverify.
        val selctedNewStore: DataStore =
            NewSharedPreference.getInstance().getSelectedNewStore()!!
        var theme: Theme =
            selctedNewStore.theme!!
        baseStyle =
            theme.base_style

        // clear FLAG_TRANSLUCENT_STATUS flag:
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // finally change the color
        getWindow().setStatusBarColor(Color.parseColor(
            Helper.colorcodeverify(baseStyle?.header_primary_color)
        ));
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount === 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
