/*
 * Shows or hides fixed settings rows according to the selected store's theme, and gives each row
 * one intent to start. The theme is read from preferences once per view. The small show helper
 * does both the visibility and the click wiring for each row. termsLink lives in the companion so
 * the register screen can build the same terms address without creating this fragment.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.MultiLanguage.CustomerMultilanguageActivity
import com.altatia.app176187.Mvvm.views.activity.PortalActivity.Customer_TermsAndCondition
import com.altatia.app176187.R

/**
 * Shows what the store's settings enable: language, app sharing, contact by email or phone, and
 * the terms and conditions page.
 */
class CustomerSettingsFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment {
            return CustomerSettingsFragment()
        }

        /** The store's terms page; a relative one is taken under the store's site_url. */
        fun termsLink(): String {
            val store = NewSharedPreference.getInstance().selectedNewStore!!
            val url = store.theme!!.app_settings!!.general_settings!!.website_terms_conditions_page_url.toString()
            // A page starting with "http" (which includes "https") is returned unchanged.
            // Otherwise trailing slashes are cut from site_url and one "/" is added, so site_url +
            // "/" and page "terms" give site_url + "/terms".
            return if (url.startsWith("http")) url else store.site_url.toString().trimEnd('/') + "/" + url
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customer_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val theme = NewSharedPreference.getInstance().selectedNewStore!!.theme!!
        val general = theme.app_settings!!.general_settings!!
        val business = theme.app_settings!!.app_business_details

        // Shown only when the language add-on's status is 1; a missing add-on or feature yields
        // null through the safe calls and hides the row.
        show(view, R.id._rowSettingsLanguage, theme.subscription_add_ons?.language_support_feature?.status == 1) {
            startActivity(Intent(context, CustomerMultilanguageActivity::class.java))
        }
        // The share flag is the string "1", not a boolean.
        show(view, R.id._rowSettingsShare, general.app_share_allowed_bool == "1") {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, general.app_share_url)
            startActivity(Intent.createChooser(send, getString(R.string.account_share)))
        }
        // app_business_details may be null, and then the row is hidden. The !! in the click runs
        // only when the row was shown with a non-empty email.
        show(view, R.id._rowSettingsEmail, !business?.business_contact_email.isNullOrEmpty()) {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + business!!.business_contact_email)))
        }
        show(view, R.id._rowSettingsCall, !business?.business_contact_phone.isNullOrEmpty()) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + business!!.business_contact_phone)))
        }
        show(view, R.id._rowSettingsTerms, !general.website_terms_conditions_page_url.isNullOrEmpty()) {
            startActivity(Intent(context, Customer_TermsAndCondition::class.java)
                .putExtra("extra", Bundle().apply { putString("link", termsLink()) }))
        }
    }

    /**
     * The click listener is set even on hidden rows; a GONE row takes no clicks, so open() runs
     * only for visible rows.
     */
    private fun show(view: View, id: Int, enabled: Boolean, open: () -> Unit) {
        val row = view.findViewById<TextView>(id)
        row.visibility = if (enabled) View.VISIBLE else View.GONE
        row.setOnClickListener { open() }
    }
}
