/*
 * Hosts the customer post-type fragment in a container and tints the status bar with the selected
 * store's header color. The fragment is added once, the theme is read from shared preferences, and
 * back presses are routed through the fragment back stack.
 */
package com.altatia.app176187.Mvvm.views.activity.PostType

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.fragment.CustomerPostTypeFregment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PostTypeActivity : Hilt_PostTypeActivity() {

    var baseStyle: BaseStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.product_list_screen_activity)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so replacing again would rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CustomerPostTypeFregment.newInstance())
                .commitNow()
        }

        // Requires a selected store with a theme; a null store or theme throws here.
        baseStyle = NewSharedPreference.instance
            .selectedNewStore!!.theme!!.base_style

        val window: Window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar color set below only shows when the bar draws its own background and is
        // not translucent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.setStatusBarColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))
    }

    override fun onBackPressed() {

        val fragmentStack = supportFragmentManager.backStackEntryCount

        // With exactly one back-stack entry, back closes the activity instead of popping it; zero
        // or several entries use the default handling.
        when (fragmentStack) {
            1 -> {
                finish()
            }
            else -> {
                super.onBackPressed()
            }
        }


    }

}
