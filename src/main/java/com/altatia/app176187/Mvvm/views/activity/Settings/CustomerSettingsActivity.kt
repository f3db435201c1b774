/*
 * Hosts CustomerSettingsFragment in R.id.coniainerSettings and colors the status bar from the
 * selected store's theme. setUiColor runs before the fragment transaction. The fragment is added
 * and pushed on the back stack only when there is no saved state. Back with a single back-stack
 * entry finishes the activity rather than popping to an empty container.
 */
package com.altatia.app176187.Mvvm.views.activity.Settings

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
import com.altatia.app176187.Mvvm.views.fragment.CustomerSettingsFragment
import com.altatia.app176187.R

class CustomerSettingsActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null

    private val fragment: Fragment
        private get() = CustomerSettingsFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_settings)

        setUiColor()

        //getting fragment
        mFragment = fragment
        val FTransaction = supportFragmentManager.beginTransaction()
        if (savedInstanceState == null) FTransaction.replace(R.id.coniainerSettings,
            CustomerSettingsFragment.newInstance(),
            "SettingsFragment").addToBackStack("SettingsFragment").commit()

    }

    /**
     * The store, theme and base_style are read with non-null assertions outside the try block, so
     * a missing one throws from onCreate. Only failures in the window calls are swallowed, such as
     * a color string Color.parseColor rejects. In that case the flags may already be changed, but
     * no new status bar color is set.
     */
    fun setUiColor() {
        val selectedNewStore: DataStore =
            NewSharedPreference.getInstance().getSelectedNewStore()!!
        var theme: Theme = selectedNewStore.theme!!
        baseStyle = theme.base_style!!

        try {
            val window: Window = getWindow()
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.setStatusBarColor(Color.parseColor(
                baseStyle?.header_primary_color))
        } catch (expc: Exception) {
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount === 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
