/*
 * Shows the custom blog details screen by hosting CustomerBlogDetailsCustomFragment in
 * R.id.container and tinting the status bar with the selected store's header colour. onCreate
 * inflates the layout and adds the fragment only when there is no saved state, then sets the
 * colour on every creation. Because the first transaction is on the back stack, onBackPressed
 * finishes the activity at one entry instead of popping to a blank screen.
 */
package com.altatia.app176187.Mvvm.views.activity.BlogDetails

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
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogDetailsCustomFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class CustomerCustomBlogDetailsActivity : AppCompatActivity() {

    /**
     * Assigned from getFragment, yet the committed fragment comes from its own newInstance() call,
     * so the two are different objects.
     */
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null
    private fun getFragment(): Fragment {
        return CustomerBlogDetailsCustomFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_custom_blog_details)
        // Restored state already contains the fragment, so a second add would duplicate it.
        if (savedInstanceState == null) addFragment()
        setUiColor()
    }

    private fun addFragment() {
        mFragment = getFragment()
        // The tag lets the fragment be found later with findFragmentByTag; the same name labels
        // the back stack entry.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                CustomerBlogDetailsCustomFragment.newInstance(),
                "CustomBlogDetailsFragment"
            )
            .addToBackStack("CustomBlogDetailsFragment")
            .commit()
    }

    private fun setUiColor() {
        // Throws unless a store is selected and its theme is set.
        val selectedNewStore: DataStore = NewSharedPreference.getInstance().getSelectedNewStore()!!
        val theme: Theme = selectedNewStore.theme!!
        baseStyle = theme.base_style
        val window: Window = this.getWindow()
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Only applies because the flag changes above enable system-bar drawing; an unparseable
        // colour string makes Color.parseColor throw.
        window.statusBarColor = Color.parseColor(
            Helper.colorcodeverify(
                baseStyle?.header_primary_color
            )
        )
    }

    override fun onBackPressed() {
        // With more fragments pushed, for example a count of 2, the default behaviour pops one; at
        // 1 the activity closes.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }


}
