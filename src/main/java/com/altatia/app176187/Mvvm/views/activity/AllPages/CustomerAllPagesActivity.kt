/*
 * Hosts the all-pages fragment and colours the status bar. The fragment is added only on a fresh
 * start, and back finishes the activity when only that first entry is left.
 */
package com.altatia.app176187.Mvvm.views.activity.AllPages

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.fragment.CustomerAllPagesFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

/**
 * Shows CustomerAllPagesFragment in R.id.container (opened with extra "all_pages"{iv_back}) and
 * colours the status bar from the selected store's theme.
 */
class CustomerAllPagesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_all_pages)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.container, CustomerAllPagesFragment(), "AllPagesFragment")
            .addToBackStack("AllPagesFragment")
            .commit()
        // The !! operators throw if no store or theme is set. The colour text passes through
        // Helper.colorcodeverify before it is parsed.
        val baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    override fun onBackPressed() {
        // The first fragment sits on the back stack, so popping it would leave an empty container.
        // Finishing the activity avoids that.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
