/*
 * Shows the blog list screen. A fresh create places a CustomerBlogPaggereFregment in
 * R.id.coniainer, puts that transaction on the back stack, then colours the status bar from the
 * stored store theme. The back handler finishes the activity when only that first entry is left.
 */
package com.altatia.app176187.Mvvm.views.activity.BlogList

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogPaggereFregment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomerBlogListActivity : Hilt_CustomerBlogListActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null

    private val fragment: Fragment?
        private get() = CustomerBlogPaggereFregment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_blog_list)
        overridePendingTransition(R.anim.enter, R.anim.exit)
        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) addFragment()
        setUiColor()
        _setUiColor()
    }


    private fun addFragment() {
        mFragment = fragment
        supportFragmentManager.beginTransaction().replace(
            R.id.coniainer, CustomerBlogPaggereFregment.newInstance(),
            "BlogListFragment"
        ).addToBackStack("BlogListFragment").commit()
    }
    private fun _setUiColor() {

    }


    private fun setUiColor() {
        // Requires a selected store with a theme in NewSharedPreference; the !! throws otherwise.
        val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore!!
        val theme = selectedNewStore.theme
        baseStyle = theme!!.base_style
        val window = this.window

// let the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

// clear FLAG_TRANSLUCENT_STATUS flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Color.parseColor throws unless the checked string is a colour it accepts, such as
        // "#RRGGBB".
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }


    override fun onBackPressed() {
        // One entry means only the fragment from addFragment remains, so popping it would leave an
        // empty container.
        if (supportFragmentManager.backStackEntryCount ==1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
