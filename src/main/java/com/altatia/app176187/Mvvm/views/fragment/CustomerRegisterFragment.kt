/*
 * Sends a registration through CustomerRegisterViewModel and checks a typed email through
 * CustomerUserVerifyViewModel. Both write to one message label: the verify reply with an "already
 * exists" text, the register reply with the server's error. The register button validates the four
 * required fields in order before sending, and the spinner stays visible until a reply or a load
 * error arrives. On success, sign-in replaces this fragment in R.id.container and is added to the
 * back stack.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.altatia.app176187.Mvvm.utils.NewConstants
import com.altatia.app176187.Mvvm.viewmodel.CustomerRegisterViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerUserVerifyViewModel
import com.altatia.app176187.Mvvm.views.activity.PortalActivity.Customer_TermsAndCondition
import com.altatia.app176187.R

/**
 * Creates a customer account. Leaving the email field asks the store whether that user exists.
 * A reply with an error shows the server's message; a good one returns to sign-in.
 */
class CustomerRegisterFragment : Fragment() {

    private lateinit var registerViewModel: CustomerRegisterViewModel
    private lateinit var userVerifyViewModel: CustomerUserVerifyViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customer_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order is fixed: index 2 is the email, and the destructuring on the register click
        // relies on first, last, email, password. Phone is not in the list, so it may stay empty.
        val fields = listOf(R.id._editFirstName, R.id._editLastName, R.id._editRegisterEmail, R.id._editRegisterPassword)
            .map { view.findViewById<EditText>(it) }
        val phone = view.findViewById<EditText>(R.id._editPhone)
        val progress = view.findViewById<ProgressBar>(R.id._progressRegister)
        val message = view.findViewById<TextView>(R.id._textRegisterMessage)
        registerViewModel = ViewModelProvider(this)[CustomerRegisterViewModel::class.java]
        userVerifyViewModel = ViewModelProvider(this)[CustomerUserVerifyViewModel::class.java]

        // Losing focus always clears the message first. The existence check then runs only for a
        // non-empty email.
        fields[2].setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) message.text = ""
            if (!hasFocus && fields[2].text.isNotEmpty()) userVerifyViewModel.customerUserVerify(fields[2].text.toString().trim())
        }
        // Any reply with a non-null display_name counts as an existing user. The text uses the
        // field's current content, which may have changed since the check was sent.
        userVerifyViewModel.userVerifyResponse.observe(viewLifecycleOwner) { user ->
            if (user.display_name != null) message.text = getString(R.string.account_user_exists, fields[2].text.toString().trim())
        }
        // The terms address comes from CustomerSettingsFragment.termsLink, so this screen and the
        // settings screen open the same page.
        view.findViewById<TextView>(R.id._textTermsRegister).setOnClickListener {
            startActivity(Intent(context, Customer_TermsAndCondition::class.java)
                .putExtra("extra", Bundle().apply { putString("link", CustomerSettingsFragment.termsLink()) }))
        }
        view.findViewById<Button>(R.id._buttonRegister).setOnClickListener {
            // Only the first empty field, in list order, is flagged. With both names empty, only
            // the first name gets the error. Values are trimmed, so blank input counts as empty
            // and the password is sent trimmed.
            val empty = fields.firstOrNull { it.text.toString().trim().isEmpty() }
            if (empty != null) {
                empty.error = getString(R.string.account_field_empty)
            } else {
                message.text = ""
                progress.visibility = View.VISIBLE
                val (first, last, email, password) = fields.map { it.text.toString().trim() }
                // The arguments go in a different order from the field list: first name, password,
                // last name, email, then "normal", phone and two empty strings.
                registerViewModel._customerRegister(first, password, last, email, "normal", phone.text.toString().trim(), "", "")
            }
        }
        // A load error only hides the spinner; no message is shown.
        registerViewModel.defaultLoadError.observe(viewLifecycleOwner) { progress.visibility = View.GONE }
        registerViewModel.customerRegisterResponse.observe(viewLifecycleOwner) { response ->
            progress.visibility = View.GONE
            if (response.error != null) {
                // The server's message is preferred; the error value is shown only when message is
                // null.
                message.text = (response.message ?: response.error).toString()
            } else {
                Toast.makeText(context, response.message.toString(), Toast.LENGTH_LONG).show()
                parentFragmentManager.beginTransaction()
                    .replace(R.id.container, CustomerSigninFragment.newInstance(), NewConstants.customerSignInFrag)
                    .addToBackStack(NewConstants.customerSignInFrag).commit()
            }
        }
    }
}
