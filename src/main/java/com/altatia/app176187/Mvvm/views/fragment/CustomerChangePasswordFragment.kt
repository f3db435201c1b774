/*
 * Collects the old, new and confirmation passwords, checks them on the device, and sends them
 * through CustomerChangePasswordViewModel. It then shows either the reply's message or a fixed
 * failure text. The click handler checks in order: first any empty field, then a new/confirm
 * mismatch, and only after both pass does it show the progress bar and call fetchChngPassResponse.
 * Two observers end the progress state: passwordResponse when a reply arrives, error when the call
 * fails.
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

import com.altatia.app176187.Mvvm.viewmodel.CustomerChangePasswordViewModel
import com.altatia.app176187.R

/**
 * Changes the signed-in customer's password. CustomerChangePasswordViewModel leaves the
 * new/confirm comparison to its caller, so a mismatch is refused here before any request.
 */
class CustomerChangePasswordFragment : Fragment() {

    private lateinit var changePasswordViewModel: CustomerChangePasswordViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customer_change_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the click handler destructures these three by position as old, new and
        // confirm.
        val fields = listOf(R.id._editOldPassword, R.id._editNewPassword, R.id._editConfirmPassword)
            .map { view.findViewById<EditText>(it) }
        val progress = view.findViewById<ProgressBar>(R.id._progressPassword)
        val message = view.findViewById<TextView>(R.id._textPasswordMessage)
        // Scoped to this fragment, so the view model and its LiveData outlive a rebuilt view of
        // the same fragment.
        changePasswordViewModel = ViewModelProvider(this)[CustomerChangePasswordViewModel::class.java]

        view.findViewById<Button>(R.id._buttonChangePassword).setOnClickListener {
            val (old, new, confirm) = fields.map { it.text.toString() }
            // Only the first empty field gets the error mark. For example, with old and confirm
            // both empty, only old is marked. Text is not trimmed, so a field holding only spaces
            // counts as filled.
            val empty = fields.firstOrNull { it.text.isEmpty() }
            if (empty != null) {
                empty.error = getString(R.string.account_field_empty)
            } else if (new != confirm) {
                // A mismatch sends nothing and leaves the progress bar hidden.
                message.setText(R.string.account_password_mismatch)
            } else {
                // Clears an earlier mismatch or failure text so it doesn't sit beside the spinner
                // during the new request.
                message.text = ""
                progress.visibility = View.VISIBLE
                changePasswordViewModel.fetchChngPassResponse(old, new, confirm)
            }
        }
        changePasswordViewModel.passwordResponse.observe(viewLifecycleOwner) { response ->
            progress.visibility = View.GONE
            message.text = response.message.toString()
        }
        changePasswordViewModel.error.observe(viewLifecycleOwner) { error ->
            // error turns true only when the call fails; the view model keeps no reason.
            if (error == true) {
                progress.visibility = View.GONE
                message.setText(R.string.account_password_not_changed)
            }
        }
    }
}
