/*
 * Reads the store's business e-mail and phone once, in onCreateView, from the selected store held
 * by NewSharedPreference. The texts and both intents keep those values until the view is built
 * again.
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
import com.altatia.app176187.R

/**
 * A bottom tab to reach the store: its business e-mail and phone from the store's settings, each
 * opening the mail or phone app.
 */
class CustomerChatFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_customer_chat, container, false)
        val business = NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings?.app_business_details
        // A missing link anywhere from store to field gives an empty string, not null. toString
        // turns whatever the field holds into text.
        val email = business?.business_contact_email?.toString().orEmpty()
        val phone = business?.business_contact_phone?.toString().orEmpty()
        val chatEmail = rootView.findViewById<TextView>(R.id.chatEmail)
        val chatPhone = rootView.findViewById<TextView>(R.id.chatPhone)
        chatEmail.text = email
        chatPhone.text = phone
        // The same string shown on screen goes into the mailto URI, so an empty e-mail gives a
        // bare "mailto:".
        chatEmail.setOnClickListener { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))) }
        // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
        // needed.
        chatPhone.setOnClickListener { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) }
        return rootView
    }
}
