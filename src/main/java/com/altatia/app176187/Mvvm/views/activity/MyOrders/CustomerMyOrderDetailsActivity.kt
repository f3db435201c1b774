/*
 * Hosts the order details screen. On a first launch it adds a CustomerOrderDetailsFragment to the
 * container. It then colours the status bar from the selected store's theme after the colour
 * passes through Helper.colorcodeverify. Back finishes the activity when only the first back-stack
 * entry remains.
 */
package com.altatia.app176187.Mvvm.views.activity.MyOrders

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.Theme
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.fragment.CustomerOrderDetailsFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class CustomerMyOrderDetailsActivity : AppCompatActivity() {

    /**
     * This instance is separate from the one the transaction adds.
     */
    var mFragment: Fragment? = null
    var baseStyle: BaseStyle? = null
    private fun getFragment(): Fragment? {
        return CustomerOrderDetailsFragment.newInstance()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_my_order_details)

        mFragment = getFragment()

        // Runs only when there is no saved state, since on recreation the fragment manager
        // restores the fragment.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.containerOrderDetails,
                CustomerOrderDetailsFragment.newInstance(),
                "OrderDetailsFragment"
            )
            .addToBackStack("OrderDetailsFragment")
            .commit()

        // !! throws if no store is selected or it has no theme.
        val dataStore = NewSharedPreference.getInstance().getSelectedNewStore()!!
        val theme: Theme = dataStore.theme!!
        baseStyle = theme.base_style
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // baseStyle!! throws if the theme has no base_style, and a parseColor failure is not
        // caught.
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_primary_color))
    }

    override fun onBackPressed() {
        // Popping the last entry would leave the container empty, so the activity closes.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
