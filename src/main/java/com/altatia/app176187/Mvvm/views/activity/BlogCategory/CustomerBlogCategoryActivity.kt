/*
 * Shows the blog category list in a single container and tints the status bar from the selected
 * store's theme. On fresh creation it commits a CustomerBlogCategoryFragment tagged "BlogCategory"
 * onto the back stack. onBackPressed closes the activity while that is the only entry, so back
 * never pops the container empty, and lets deeper entries pop normally.
 */
package com.altatia.app176187.Mvvm.views.activity.BlogCategory

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogCategoryFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class CustomerBlogCategoryActivity : AppCompatActivity() {
    var baseStyle:BaseStyle?=null
    var mFragment: Fragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_blog_category)
        _setUiColor()
        mFragment = getFragment()
        val mFragmentManager = supportFragmentManager
        // Skipped when state is restored, because the fragment manager already rebuilds the
        // container.
        if (savedInstanceState == null) mFragmentManager.beginTransaction().replace(R.id.container, CustomerBlogCategoryFragment.newInstance(), "BlogCategory").addToBackStack("BlogCategory").commit()
    }

    private fun getFragment(): Fragment? {
        return CustomerBlogCategoryFragment.newInstance()
    }

    private fun _setUiColor() {
        val dataStore = NewSharedPreference.getInstance().getSelectedNewStore();
        // Throws if no store is selected or the store has no theme.
        baseStyle = dataStore!!.getTheme()!!.getBase_style();
        val window = window

// draw the system bar background and clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

// finally change the color
        window.setStatusBarColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))
    }

    override fun onBackPressed() {
        // Example: with only the category fragment the count is 1 and the activity closes; with a
        // second entry the count is 2 and the default handling pops it.
        if (supportFragmentManager.backStackEntryCount==1){
            finish()
        }else super.onBackPressed()
    }
}
