/*
 * Hosts CustomerProductSearchFragment in R.id.container and tints the status bar with the selected
 * store's header_primary_color. The fragment is added only on a fresh start, because after
 * recreation the fragment manager restores it. It is pushed on the back stack, so back with one
 * entry finishes the activity instead of leaving an empty container. The store and its theme are
 * read from NewSharedPreference and must be non-null, or onCreate throws.
 */
package com.altatia.app176187.Mvvm.views.activity.ProductSearch

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.Theme
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.fragment.CustomerProductSearchFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class CustomerProductSearchActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null

    //inflating the fragment
    private val fragment: Fragment
        /**
         * The getter builds a new fragment on every read, so the instance kept in mFragment is not
         * the one committed below.
         */
        private get() = CustomerProductSearchFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_product_search)
        //getting fragment
        mFragment = fragment

        val FTransaction = supportFragmentManager.beginTransaction()
        if (savedInstanceState == null) FTransaction.replace(R.id.container, CustomerProductSearchFragment.newInstance(),
            "ProductSearch").addToBackStack("ProductSearch").commit()

        //getting the theme from sharePreference
        val selctedNewStore: DataStore = NewSharedPreference.getInstance().getSelectedNewStore()!!
        var theme: Theme = selctedNewStore.theme!!
        baseStyle = theme.base_style

        // clear FLAG_TRANSLUCENT_STATUS flag:
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)


        // Helper.colorcodeverify is applied before Color.parseColor, which throws on a string it
        // cannot parse.
        getWindow().setStatusBarColor(Color.parseColor(
            Helper.colorcodeverify(baseStyle?.header_primary_color)
        ))
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount === 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
