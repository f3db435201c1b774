/*
 * Hosts ProductListScreenFragment in R.id.container and colours the status bar with the selected
 * store's header primary colour. Pressing back finishes the activity once a single back-stack
 * entry is left, and otherwise uses the default back handling.
 */
package com.altatia.app176187.Mvvm.views.activity.ProductActivity

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductListScreen : Hilt_ProductListScreen() {
    var baseStyle: BaseStyle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.product_list_screen_activity)
        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores it, so adding it again would stack a duplicate; commitNow applies it before
        // onCreate continues.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProductListScreenFragment.newInstance())
                .commitNow()
        }
        val selectedStore = NewSharedPreference.getInstance().selectedNewStore

        // Needs a selected store with a theme, because each !! throws a NullPointerException
        // otherwise.
        baseStyle = selectedStore!!.theme!!.base_style
        val window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        // With one entry left, popping it would leave an empty container, so the activity closes
        // instead.
        if (count == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
