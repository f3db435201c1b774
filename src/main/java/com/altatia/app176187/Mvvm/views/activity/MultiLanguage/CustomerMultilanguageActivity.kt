/*
 * Hosts the customer language screen. On a first launch, onCreate adds a
 * CustomerMultiLanguageFragment to the container. It then tints the status bar with the header
 * colour from the selected store's theme. Back presses close the activity once only that first
 * fragment is left on the back stack.
 */
package com.altatia.app176187.Mvvm.views.activity.MultiLanguage

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.Theme
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.fragment.CustomerMultiLanguageFragment
import com.altatia.app176187.R

class CustomerMultilanguageActivity : AppCompatActivity() {

    /**
     * Set from getFragment, but the transaction below adds its own newInstance, so this field is a
     * different object from the displayed fragment.
     */
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null
    private fun getFragment(): Fragment? {
        return CustomerMultiLanguageFragment.newInstance()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_multilanguage)

        mFragment = getFragment()

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself and adding it again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.containerMultiLanguage,
                CustomerMultiLanguageFragment.newInstance(),
                "MultiLanguageFrag"
            )
            .addToBackStack("MultiLanguageFrag")
            .commit()
        setUiColor()
    }

    private fun setUiColor() {
        // Both !! lines sit outside the try, so a missing store or theme throws here.
        val dataStore: DataStore = NewSharedPreference.getInstance().getSelectedNewStore()!!
        val theme: Theme = dataStore.theme!!
        baseStyle = theme.base_style
        try {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // A null or malformed colour makes parseColor throw, and the empty catch swallows it,
            // leaving the default colour.
            window.statusBarColor = Color.parseColor(baseStyle?.header_primary_color)
        } catch (e: Exception) {
        }
    }

    override fun onBackPressed() {
        // With one entry left, popping would empty the container, so the activity finishes
        // instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
