/*
 * Shows the cart fragment in the container and colours the status bar with the selected store's
 * header colour.
 */
package com.altatia.app176187.Mvvm.views.activity.Cart

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.fragment.CustomerCartFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

/**
 * Hosts the cart fragment; the caller's "extra" bundle (iv_back = "yes") is handed on to it.
 */
class CustomerCartActivity : AppCompatActivity() {

    var baseStyle: BaseStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_cart)

        val fragment = CustomerCartFragment.newIntance()
        fragment.arguments = intent.getBundleExtra("extra")
        // Only on a first start: after recreation the fragment manager restores the committed
        // fragment, so the new instance is never added.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "CartFragment").addToBackStack("CartFragment").commit()

        // Needs a selected store with a theme, since either !! throws when one is missing.
        baseStyle = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    override fun onBackPressed() {
        // The cart fragment was added with addToBackStack, so one entry means it is the only
        // screen, and popping it would leave the container blank.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
