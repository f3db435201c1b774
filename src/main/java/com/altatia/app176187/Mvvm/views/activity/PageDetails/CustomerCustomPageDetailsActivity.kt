/*
 * Shows a custom page's details. onCreate inflates a layout, adds a
 * CustomerPageDetailsCustomFragment to the container on first creation, then calls setUiColor to
 * tint the status bar from the selected store's theme. setUiColor runs on every creation because
 * each new activity instance has a fresh window. The fragment is put on the back stack, so
 * onBackPressed finishes the activity when that is the only entry left.
 */
package com.altatia.app176187.Mvvm.views.activity.PageDetails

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
import com.altatia.app176187.Mvvm.views.fragment.CustomerPageDetailsCustomFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class CustomerCustomPageDetailsActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null

    private fun getFragment(): Fragment {
        return CustomerPageDetailsCustomFragment.Companion.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_custom_page_details)
        // This is skipped on restore, because the fragment manager re-creates the saved fragment
        // and adding it again would stack a duplicate.
        if (savedInstanceState == null) addFragment()
        setUiColor()
    }

    private fun addFragment() {
        mFragment = getFragment()
        // The fragment tag and back-stack name are both PageDetailsCustomFragment. The single
        // entry added here is what makes backStackEntryCount equal 1 in onBackPressed.
        supportFragmentManager.beginTransaction()
                .replace(
                        R.id.container, CustomerPageDetailsCustomFragment.Companion.newInstance(),
                        "PageDetailsCustomFragment"
                )
                .addToBackStack("PageDetailsCustomFragment")
                .commit()
    }

    private fun setUiColor() {
        // This needs a selected store whose theme is set; either !! throws a NullPointerException
        // otherwise.
        val storeData: DataStore = NewSharedPreference.getInstance().selectedNewStore!!
        val dataTheme: Theme = storeData.theme!!
        baseStyle = dataTheme.base_style
        val window: Window = window
// clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Drawing the system bar background and clearing translucency must both happen before
        // setStatusBarColor has any visible effect. parseColor throws on an unreadable colour
        // string.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)


// finally change the color
        window.setStatusBarColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))
    }

    override fun onBackPressed() {
        // With one entry left, the default back action would pop the fragment and show an empty
        // container, so the activity closes.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
