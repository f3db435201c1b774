/*
 * Shows the account rows and opens a screen for each. Orders, profile, language and settings open
 * activities, and the password change swaps in a fragment. showRows decides which rows appear from
 * the IS_GUEST flag and the store's language add-on. It runs on every onResume and again after
 * logout. Logout goes through CustomerUserLogoutViewModel, and the local user data, token and flag
 * are cleared only when its response arrives. Each row lookup reads rootView, which is set in
 * onCreateView, so row and showRows need a live view.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.CustomerUserLogoutViewModel
import com.altatia.app176187.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.altatia.app176187.Mvvm.views.activity.MultiLanguage.CustomerMultilanguageActivity
import com.altatia.app176187.Mvvm.views.activity.MyOrders.CustomerMyOrdersActivity
import com.altatia.app176187.Mvvm.views.activity.MyProfile.CustomerMyProfileActivity
import com.altatia.app176187.Mvvm.views.activity.Settings.CustomerSettingsActivity
import com.altatia.app176187.R

/**
 * The account hub: orders, profile, password, language, settings, and sign-in or logout. A
 * customer counts as signed in while IS_GUEST is true, as CustomerMyOrdersFragment reads it.
 */
class CustomerMyAccountFragment : Fragment() {

    private lateinit var logoutViewModel: CustomerUserLogoutViewModel
    private var rootView: View? = null

    companion object {
        fun newInstance(): Fragment {
            return CustomerMyAccountFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_customer_my_account, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logoutViewModel = ViewModelProvider(this)[CustomerUserLogoutViewModel::class.java]
        row(R.id._rowMyOrders).setOnClickListener {
            // This is the only row that passes extras: "iv_back" set to "yes", inside an "extra"
            // bundle.
            startActivity(Intent(context, CustomerMyOrdersActivity::class.java)
                .putExtra("extra", Bundle().apply { putString("iv_back", "yes") }))
        }
        row(R.id._rowMyProfile).setOnClickListener { startActivity(Intent(context, CustomerMyProfileActivity::class.java)) }
        row(R.id._rowChangePassword).setOnClickListener {
            // Shown in the same container as the hub; back returns to the hub.
            parentFragmentManager.beginTransaction().replace(id, CustomerChangePasswordFragment()).addToBackStack(null).commit()
        }
        row(R.id._rowLanguage).setOnClickListener { startActivity(Intent(context, CustomerMultilanguageActivity::class.java)) }
        row(R.id._rowSettings).setOnClickListener { startActivity(Intent(context, CustomerSettingsActivity::class.java)) }
        row(R.id._rowSignIn).setOnClickListener {
            // "account" makes NewCustomerLoginActivity finish back to this hub.
            NewSharedPreference.getInstance().putString(Constants.location, "account")
            startActivity(Intent(context, NewCustomerLoginActivity::class.java))
        }
        // The rows change only when logoutResponse fires, so if no response comes the customer
        // still shows as signed in.
        row(R.id._rowLogout).setOnClickListener { logoutViewModel.fetchLogoutData("") }
        // Any emitted value counts as success, since the response content is not read. The user
        // data and token are cleared before the flag that showRows reads.
        logoutViewModel.logoutResponse.observe(viewLifecycleOwner) {
            NewSharedPreference.getInstance().userData = null
            NewSharedPreference.getInstance().putString(CustomerSigninFragment.CUSTOMER_TOKEN, "")
            // false sends showRows to the guest layout: sign-in shown, and profile, password and
            // logout hidden.
            NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, false)
            Toast.makeText(context, R.string.account_logged_out, Toast.LENGTH_SHORT).show()
            showRows()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the stored state again each time this screen comes back from the screens it
        // opened, since they may have changed it.
        showRows()
    }

    /**
     * Looks the row up on every call instead of caching it, and !! throws when there is no view.
     */
    private fun row(id: Int): TextView = rootView!!.findViewById(id)

    private fun showRows() {
        val signedIn = NewSharedPreference.getInstance().getBoolean(Constants.IS_GUEST)
        val signedInRows = if (signedIn) View.VISIBLE else View.GONE
        // For example, with IS_GUEST true the status reads account_signed_in, profile, password
        // and logout are shown, and sign-in is hidden.
        row(R.id._textAccountStatus).setText(if (signedIn) R.string.account_signed_in else R.string.account_guest)
        row(R.id._rowMyProfile).visibility = signedInRows
        row(R.id._rowChangePassword).visibility = signedInRows
        row(R.id._rowLogout).visibility = signedInRows
        row(R.id._rowSignIn).visibility = if (signedIn) View.GONE else View.VISIBLE
        // The language row follows the store's language feature, as NewMainActivity does.
        row(R.id._rowLanguage).visibility = if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!
                .subscription_add_ons?.language_support_feature?.status == 1) View.VISIBLE else View.GONE
    }
}
