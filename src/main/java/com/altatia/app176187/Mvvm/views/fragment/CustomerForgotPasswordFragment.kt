/*
 * Sends one trimmed e-mail address to CustomerForgetPasswordViewModel._recoverPassword and shows
 * the message from forgetResponse. A blank address is refused on the spot: the field gets an error
 * and no request is made. The progress bar appears on send and is hidden either by a response or
 * by loading turning false, so it also clears when no response comes. The back link casts the host
 * to NewCustomerLoginActivity, so any other host makes that cast throw.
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

import com.altatia.app176187.Mvvm.viewmodel.CustomerForgetPasswordViewModel
import com.altatia.app176187.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.altatia.app176187.R

/**
 * Asks the store to send a password reset link to one email and shows the store's reply. Back
 * returns to sign-in through NewCustomerLoginActivity.customBackPress.
 */
class CustomerForgotPasswordFragment : Fragment() {

    private lateinit var forgetPasswordViewModel: CustomerForgetPasswordViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customer_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = view.findViewById<EditText>(R.id._editForgotEmail)
        val progress = view.findViewById<ProgressBar>(R.id._progressForgot)
        val message = view.findViewById<TextView>(R.id._textForgotMessage)
        forgetPasswordViewModel = ViewModelProvider(this)[CustomerForgetPasswordViewModel::class.java]

        view.findViewById<Button>(R.id._buttonSendLink).setOnClickListener {
            // Trimmed before the check, so "   " counts as empty. The same trimmed text is what
            // gets sent.
            if (email.text.toString().trim().isEmpty()) {
                email.error = getString(R.string.account_email_empty)
            } else {
                progress.visibility = View.VISIBLE
                forgetPasswordViewModel._recoverPassword(email.text.toString().trim())
            }
        }
        view.findViewById<TextView>(R.id._textBackToSignIn).setOnClickListener {
            (requireActivity() as NewCustomerLoginActivity).customBackPress()
        }
        forgetPasswordViewModel.forgetResponse.observe(viewLifecycleOwner) { response ->
            progress.visibility = View.GONE
            message.text = response.message.toString()
        }
        // Only false hides the bar. True or null leaves it as it is, since the click already
        // showed it.
        forgetPasswordViewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == false) progress.visibility = View.GONE
        }
    }
}
