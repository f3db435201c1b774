/*
 * Shows page details. On first creation it adds a CustomerPageDetailsFragment to
 * containerPageDetails on the back stack, then on every creation it colours the status bar from
 * the selected store's theme header colour. Back presses close the activity once the fragment's
 * own entry is the only one left, instead of popping it and leaving the screen blank.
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
import com.altatia.app176187.Mvvm.views.fragment.CustomerPageDetailsFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class CustomerPageDetailsActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null

    private fun getFragment(): Fragment {
        return CustomerPageDetailsFragment.Companion.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_page_details)
        // When savedInstanceState is set, the restored fragment is already in place, and adding
        // another would give two back-stack entries.
        if (savedInstanceState == null) addFragment()
        setUiColor()
    }

    private fun addFragment() {
        mFragment = getFragment()
        // This uses the PageDetailsFragment tag and back-stack name. After this commit
        // backStackEntryCount is 1, which is the count onBackPressed checks for.
        supportFragmentManager.beginTransaction()
                .replace(
                        R.id.containerPageDetails, CustomerPageDetailsFragment.Companion.newInstance(),
                        "PageDetailsFragment"
                )
                .addToBackStack("PageDetailsFragment")
                .commit()
    }

    private fun setUiColor() {
        // The !! calls make a selected store with a non-null theme a precondition; if either is
        // missing the activity crashes with a NullPointerException.
        val storeData: DataStore = NewSharedPreference.getInstance().selectedNewStore!!
        val dataTheme: Theme = storeData.theme!!
        baseStyle = dataTheme.base_style
        val window: Window = window
// clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // setStatusBarColor is honoured only when the window draws system bar backgrounds and the
        // status bar is not translucent, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)


// finally change the color
        window.setStatusBarColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))
    }

    override fun onBackPressed() {
        // A count of 1 means only this screen's fragment remains; finishing avoids popping to an
        // empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
