package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Utils.Helper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewMainActivity : Hilt_NewMainActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    private var navigationView: BottomNavigationView? = null

    private var baseStyle: BaseStyle? = null
    private var navigation_line: TextView? = null


    //set UI colour
    private fun setUiColor() {
        // Any null in the store/theme chain or an unparsable colour string throws here, and the
        // catch skips every later step, including the status bar colour.
        try {
            //theme colour
            baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style

            //bottom navbar colours
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
            )
            // Order must match states: index 0 (unchecked) gets the icon/text colour, index 1
            // (checked) gets the selected-item colour.
            val colors = intArrayOf(
                Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_style!!.bottom_menu_icon_and_text_colour)),
                Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_style!!.bottom_menu_selected_item_colour))
            )
            val colorsList = ColorStateList(
                states, colors
            )
            // Icons and labels share one list so both switch colour together on selection.
            // navigationView must be assigned before this runs.
            navigationView!!.itemIconTintList = colorsList
            navigationView!!.itemTextColor = colorsList
            navigationView!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_style!!.bottom_menu_bg_colour)))

            //border colour
            navigation_line!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_style!!.bottom_menu_border_colour)))

            //set System bar colour
            val window: Window = this.window
            // statusBarColor only takes effect with this flag set and translucent status cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //update the status bar colour to match the header colour of theme
            window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        } catch (e: Exception) {
        }
    }
}
