/*
 * Hosts the customer account screen. On a first launch it puts a CustomerMyAccountFragment into
 * the container. It then colours the status bar with the theme's header colour after passing it
 * through Helper.colorcodeverify. Back closes the activity when only that first back-stack entry
 * remains.
 */
package com.altatia.app176187.Mvvm.views.activity.MyAccount

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.Theme
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.fragment.CustomerMyAccountFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class CustomerMyAccountActivity : AppCompatActivity() {

    /**
     * Holds a separate instance, not the one the transaction adds.
     */
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null
    private fun getFragment(): Fragment? {
        return CustomerMyAccountFragment.newInstance()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.new_activity_customer_my_account)

        mFragment = getFragment()

        // Skipped after recreation, since the fragment manager restores the fragment itself.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                CustomerMyAccountFragment.newInstance(),
                "CustomerMyAccount"
            )
            .addToBackStack("CustomerMyAccount")
            .commit()

        // Throws if no store is selected or the store has no theme. A parseColor failure further
        // down is not caught either.
        val dataStore =
            NewSharedPreference.getInstance().getSelectedNewStore()!!
        val theme: Theme = dataStore.theme!!
        baseStyle = theme.base_style
        val window: Window = window
        // statusBarColor only shows when the window draws bar backgrounds and translucent status
        // is off.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor =
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    override fun onBackPressed() {
        // A single entry means the initial fragment, so the activity finishes rather than leaving
        // an empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
