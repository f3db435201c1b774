/*
 * Hosts the customer sign-in flow in a single container view and tints the status bar from the
 * selected store's theme. On first creation it reads the stored location preference and commits
 * the sign-in fragment onto the back stack. Every back press goes through customBackPress, which
 * acts on the fragment currently in the container. From sign-in it clears the location or "bottom"
 * preference and closes, first opening the main screen when the guest-browsing flag equals 1. From
 * forgot-password it swaps the sign-in fragment back in.
 */
package com.altatia.app176187.Mvvm.views.activity.Authentication

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewConstants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.MainActivity.NewMainActivity
import com.altatia.app176187.Mvvm.views.fragment.CustomerForgotPasswordFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerSigninFragment
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class NewCustomerLoginActivity : AppCompatActivity() {
    var mFragment: Fragment?=null
    private var baseStyle: BaseStyle? = null
    private var location: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_login)
        try {
            // customBackPress depends on this value to tell which screen sent the user here; if
            // the read throws, location stays null.
            location = NewSharedPreference.getInstance().getString(Constants.location)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // After recreation the fragment manager restores the container itself, so adding again
        // would stack a second sign-in fragment.
        if (savedInstanceState == null) addFrag()
        setUiColor()

    }

    fun setUiColor() {
        val dataStore = NewSharedPreference.getInstance().getSelectedNewStore();
        // Throws if no store is selected or the store has no theme; the base style supplies the
        // header colour used for the status bar.
        baseStyle = dataStore!!.getTheme()!!.getBase_style()
        val window = window

// draw the system bar background and clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The translucent flag is cleared so that the colour set next actually paints the status
        // bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

// finally change the color
        window.setStatusBarColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))
    }

    private fun getFragment(): Fragment? {
        return CustomerSigninFragment.newInstance()
    }

    fun addFrag() {
        // getFragment returns a CustomerSigninFragment, so the first branch below runs.
        mFragment = getFragment()
        if (mFragment != null) {
            if (mFragment is CustomerSigninFragment) {
                // Commits a new instance tagged and stacked under customerSignInFrag, not the
                // instance held in mFragment.
                supportFragmentManager.beginTransaction().replace(R.id.container, CustomerSigninFragment.newInstance(), NewConstants.customerSignInFrag).addToBackStack(NewConstants.customerSignInFrag).commit()
            } else {
                supportFragmentManager.beginTransaction().replace(R.id.container, (mFragment)!!).commit()
            }
        }

    }

    override fun onBackPressed() {
        customBackPress()
    }

    fun customBackPress() {
        val fragmentManager=supportFragmentManager
        val fragment = fragmentManager.findFragmentById(R.id.container);
        val fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // Both "cart" and "account" clear the location and close, returning to whatever screen
        // launched this one; a "bottom" flag is cleared the same way.
        if (fragment is CustomerSigninFragment) {
            if (location!!.equals("cart")) {
                NewSharedPreference.getInstance().putString(Constants.location, "");
                finish();
            } else if (location!!.equals("account")) {
                NewSharedPreference.getInstance().putString(Constants.location, "");
                finish();
            } else if (NewSharedPreference.getInstance().getString("bottom").equals("bottom")) {
                NewSharedPreference.getInstance().putString("bottom", "");
                finish();
            } else {
                // Example: guest browsing value 1 starts NewMainActivity and then finishes; any
                // other value only finishes, leaving the user on the previous screen.
                if (NewSharedPreference.getInstance().getSelectedNewStore()!!.getTheme()!!.getApp_settings()!!.getGeneral_settings()!!.getGuest_browsing_allowed_bool()!! == 1) {
                    startActivity(Intent(this, NewMainActivity::class.java));
                    finish();
                } else finish();
            }
        } else if (fragment is CustomerForgotPasswordFragment) {
            // Back from forgot-password puts a fresh sign-in fragment in the container instead of
            // popping the back stack.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CustomerSigninFragment.newInstance(), NewConstants.customerSignInFrag)
                .addToBackStack(NewConstants.customerSignInFrag).commit();
        } else finish()
    }
}
