/*
 * Portal sign-up, with the same email and password checks as sign-in. Results go through
 * PortalSignInActivity.observeSignIn, so a successful sign-up stores the token and opens the app
 * list exactly as a sign-in does. The terms link closes nothing; the sign-in link only finishes
 * this screen.
 */
package com.altatia.app176187.Mvvm.views.activity.PortalActivity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.altatia.app176187.Mvvm.utils.UtilsValidation
import com.altatia.app176187.Mvvm.viewmodel.PortalSignInSignUpViewModel
import com.altatia.app176187.R

/** Portal sign-up: name, email and password; the terms page opens from here. */
class PortalSignUpActivity : AppCompatActivity() {

    private lateinit var viewModel: PortalSignInSignUpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_portal_sign_up)

        viewModel = ViewModelProviders.of(this).get(PortalSignInSignUpViewModel::class.java)
        PortalSignInActivity.observeSignIn(this, viewModel)

        findViewById<TextView>(R.id._textPortalTerms).setOnClickListener {
            val extra = Bundle()
            // The terms address is built from the api_base_url string resource and passed as
            // "link" inside an "extra" bundle.
            extra.putString("link", getString(R.string.api_base_url) + "portal/terms")
            startActivity(Intent(this, Portal_TermsAndCondition::class.java).putExtra("extra", extra))
        }
        findViewById<TextView>(R.id._textPortalSignIn).setOnClickListener {
            // This only closes the screen. When it was opened from PortalSignInActivity, sign-in
            // is shown again.
            finish()
        }
        findViewById<Button>(R.id._buttonPortalSignUp).setOnClickListener {
            // The name is not validated, so an empty name is sent as it is.
            val name = findViewById<EditText>(R.id._editPortalName).text.toString()
            val email = findViewById<EditText>(R.id._editPortalEmail)
            val password = findViewById<EditText>(R.id._editPortalPassword)
            if (!UtilsValidation.isValidEmail(email.text.toString())) {
                email.setError(getString(R.string._email_empty))
                return@setOnClickListener
            }
            if (password.text.isEmpty()) {
                password.setError(getString(R.string.portal_password_empty))
                return@setOnClickListener
            }
            UtilsValidation.hideKeyboard(this)
            // The name fills two argument positions, and the last two arguments are empty strings.
            viewModel.signUpData(name, email.text.toString(), name, password.text.toString(), "", "")
        }
    }
}
