/*
 * Shows the blog details screen by putting CustomerBlogDetailsFragment into R.id.container, then
 * colours the status bar from the selected store's theme. onCreate inflates the layout and adds
 * the fragment only on a fresh start, then applies the colour on every creation. The fragment
 * transaction goes onto the back stack, so onBackPressed closes the activity when that first entry
 * is the only one left.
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
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogDetailsFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class CustomerBlogDetailsActivity : AppCompatActivity() {

    /**
     * Holds the instance from getFragment, but the transaction commits a separate newInstance()
     * result, so this is not the fragment on screen.
     */
    var mFragment :Fragment ?=null
    private var baseStyle: BaseStyle? = null
    private fun getFragment(): Fragment {
        return CustomerBlogDetailsFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_blog_details)
        // On recreation the fragment manager restores the committed fragment itself; adding it
        // again would put a second copy on the stack.
        if (savedInstanceState == null) addFragment()
        setUiColor()


    }
    private fun addFragment() {
        mFragment = getFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CustomerBlogDetailsFragment.newInstance(),"BlogDetailsFragment")
            .addToBackStack("BlogDetailsFragment")
            .commit()
    }
    private fun setUiColor() {
        // Requires a selected store that has a theme; either !! throws otherwise.
        val selectedNewStore: DataStore = NewSharedPreference.getInstance().getSelectedNewStore()!!
        val theme: Theme = selectedNewStore.theme!!
        baseStyle = theme.base_style
        val window: Window = this.getWindow()
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // statusBarColor only takes effect with system-bar drawing on and translucent status off,
        // hence these two flag changes first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // header_primary_color can reach the helper as null; Color.parseColor throws
        // IllegalArgumentException if the returned string is not a colour such as "#RRGGBB".
        window.statusBarColor = Color.parseColor(
            Helper.colorcodeverify(
                baseStyle?.header_primary_color
            )
        )
    }

    override fun onBackPressed() {
        // A count of 1 means only the initial fragment remains; popping it would leave an empty
        // container, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount==1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }




}
