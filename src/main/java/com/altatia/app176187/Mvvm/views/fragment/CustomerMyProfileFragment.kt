/*
 * Loads the customer's details through CustomerUserDetailsViewModel.fetchUserDetails and fills six
 * text fields. On save it sends the edited names and billing fields back through sendUserDetails.
 * The latest loaded or saved model is kept in details, so each save builds on it. Both userDetails
 * and savedUserDetails hide the progress bar and refill the form through show, and loading turning
 * false hides the bar when neither arrives.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.altatia.app176187.Mvvm.model.response.UserDetails.Billing
import com.altatia.app176187.Mvvm.model.response.UserDetails.CustomerUserDetailsModel
import com.altatia.app176187.Mvvm.model.response.UserDetails.Shipping
import com.altatia.app176187.Mvvm.viewmodel.CustomerUserDetailsViewModel
import com.altatia.app176187.R

/**
 * Shows the signed-in customer's name and billing address and saves the edited values. Fields
 * the form does not show are sent back as the store gave them.
 */
class CustomerMyProfileFragment : Fragment() {

    private lateinit var userDetailsViewModel: CustomerUserDetailsViewModel
    /**
     * The latest model from either observer. While it is still null, a save starts from a blank
     * Billing and Shipping.
     */
    private var details: CustomerUserDetailsModel? = null
    private var rootView: View? = null

    companion object {
        fun newInstance(): Fragment {
            return CustomerMyProfileFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_customer_my_profile, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progress = view.findViewById<ProgressBar>(R.id._progressProfile)
        val message = view.findViewById<TextView>(R.id._textProfileMessage)
        userDetailsViewModel = ViewModelProvider(this)[CustomerUserDetailsViewModel::class.java]

        userDetailsViewModel.userDetails.observe(viewLifecycleOwner) { user ->
            progress.visibility = View.GONE
            show(user)
        }
        userDetailsViewModel.savedUserDetails.observe(viewLifecycleOwner) { user ->
            progress.visibility = View.GONE
            message.setText(R.string.account_profile_saved)
            show(user)
        }
        userDetailsViewModel.loading.observe(viewLifecycleOwner) { if (it == false) progress.visibility = View.GONE }
        view.findViewById<Button>(R.id._buttonSaveProfile).setOnClickListener {
            // Edits are written into the loaded Billing object itself, so details holds them
            // before the store replies.
            val billing = details?.billing ?: Billing()
            billing.address_1 = text(R.id._editBillingAddress)
            billing.city = text(R.id._editBillingCity)
            billing.postcode = text(R.id._editBillingPostcode)
            billing.phone = text(R.id._editBillingPhone)
            message.text = ""
            progress.visibility = View.VISIBLE
            // Shipping goes back as loaded, and the last argument is always an empty ArrayList.
            userDetailsViewModel.sendUserDetails(text(R.id._editProfileFirstName), text(R.id._editProfileLastName),
                billing, details?.shipping ?: Shipping(), ArrayList())
        }
        progress.visibility = View.VISIBLE
        // Requested after the observers are attached, on every view creation.
        userDetailsViewModel.fetchUserDetails("")
    }

    /**
     * Every value read from the form is trimmed, so " 12 Main St " is saved as "12 Main St".
     */
    private fun text(id: Int): String = rootView!!.findViewById<EditText>(id).text.toString().trim()

    /**
     * Stores the model first so the next save builds on it, then writes each value into its field.
     */
    private fun show(user: CustomerUserDetailsModel) {
        details = user
        val values = mapOf(
            R.id._editProfileFirstName to user.first_name, R.id._editProfileLastName to user.last_name,
            R.id._editBillingAddress to user.billing?.address_1, R.id._editBillingCity to user.billing?.city,
            R.id._editBillingPostcode to user.billing?.postcode, R.id._editBillingPhone to user.billing?.phone)
        // toString turns any value into text, and the ?: "" leaves a null value as an empty field
        // rather than "null".
        for ((id, value) in values) rootView!!.findViewById<EditText>(id).setText(value?.toString() ?: "")
    }
}
