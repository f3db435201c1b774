/*
 * Shows the customer profile screen. onCreate inflates a layout, puts a CustomerMyProfileFragment
 * into ContainerProfile on first creation, then tints the status bar with the selected store's
 * header colour. The fragment transaction goes on the back stack, so onBackPressed closes the
 * activity rather than popping that last entry.
 */
package com.altatia.app176187.Mvvm.views.activity.MyProfile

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
import com.altatia.app176187.Mvvm.views.fragment.CustomerMyProfileFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class CustomerMyProfileActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null

    private fun getFragment(): Fragment {
        return CustomerMyProfileFragment.Companion.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_my_profile)
        mFragment = getFragment()
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, and replacing it again would add a second back-stack entry.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .replace(R.id.ContainerProfile, CustomerMyProfileFragment.newInstance(), "MyProfile")
                .addToBackStack("MyProfile")
                .commit()
        // Both !! need a selected store that has a theme; otherwise onCreate throws a
        // NullPointerException.
        val storeData: DataStore = NewSharedPreference.getInstance().selectedNewStore!!
        val dataTheme: Theme = storeData.theme!!
        baseStyle = dataTheme.base_style
        var window: Window? = null
        window = this.window
// clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar colour shows only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // translucency off. Color.parseColor throws if the string from Helper.colorcodeverify is
        // not a colour it can read.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)


// finally change the color
        window.setStatusBarColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))
    }

    override fun onBackPressed() {
        // One entry means only the profile fragment is left. Popping it would leave the container
        // empty, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
