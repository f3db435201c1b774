/*
 * Hosts the customer orders list. On a first launch it places a CustomerMyOrdersFragment into the
 * container. It then sets the status bar to the theme's header colour after the colour passes
 * through Helper.colorcodeverify. Back finishes the activity once only that first entry is left.
 */
package com.altatia.app176187.Mvvm.views.activity.MyOrders

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.Theme
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.fragment.CustomerMyOrdersFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomerMyOrdersActivity : Hilt_CustomerMyOrdersActivity() {

    /**
     * Not the fragment shown, since the transaction creates its own instance.
     */
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null
    private fun getFragment(): Fragment? {
        return CustomerMyOrdersFragment.newInstance()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_customer_my_orders)

        mFragment = getFragment()

        // Skipped on recreation because the fragment manager restores the fragment, and adding it
        // again would duplicate it.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(R.id.containerMyOrders, CustomerMyOrdersFragment.newInstance(), "MyOrders")
            .addToBackStack("MyOrders")
            .commit()

        // !! throws when no store is selected or it has no theme.
        val dataStore: DataStore = NewSharedPreference.getInstance().getSelectedNewStore()!!
        val theme: Theme = dataStore.theme!!
        baseStyle = theme.base_style
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    override fun onBackPressed() {
        // A count of one means only the initial fragment is left, so the activity finishes instead
        // of popping to an empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
