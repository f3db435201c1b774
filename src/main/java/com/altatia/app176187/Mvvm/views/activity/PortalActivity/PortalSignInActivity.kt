/*
 * The portal's entry screen. When a client id is already stored, it jumps straight to
 * NEW_MAIN_ACTIVITY; otherwise it checks email and password and signs in through
 * PortalSignInSignUpViewModel. The Google and Facebook buttons take an account from SocialSignIn
 * and send it as a social sign-up. PortalSignUpActivity shares observeSignIn, so whichever call
 * answers, the token is stored and the task is replaced by PortalAppListActivity.
 */
package com.altatia.app176187.Mvvm.views.activity.PortalActivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.UtilsValidation
import com.altatia.app176187.Mvvm.viewmodel.PortalSignInSignUpViewModel
import com.altatia.app176187.R

import stubs.signin.SocialSignIn

/**
 * The app's start: portal sign-in with email and password, Google or Facebook. Once an app was
 * picked from the portal app list, it goes straight on to that app's store.
 */
class PortalSignInActivity : AppCompatActivity() {

    private lateinit var viewModel: PortalSignInSignUpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The client id is set when an app is picked from the list and cleared on portal logout.
        // Calling finish and then return keeps this screen from ever setting its layout.
        if (NewSharedPreference.getInstance().getString(Constants.AMS_CLIENT_ID).isNotEmpty()) {
            startActivity(Intent().setClassName(this, NEW_MAIN_ACTIVITY))
            finish()
            return
        }
        setContentView(R.layout.new_activity_portal_sign_in)

        viewModel = ViewModelProviders.of(this).get(PortalSignInSignUpViewModel::class.java)
        // The observers are attached before any button can start a call.
        observeSignIn(this, viewModel)

        findViewById<Button>(R.id._buttonPortalSignIn).setOnClickListener {
            val email = findViewById<EditText>(R.id._editPortalEmail)
            val password = findViewById<EditText>(R.id._editPortalPassword)
            // The email is checked first. If it fails, only the email field shows an error, and
            // the password is not checked.
            if (!UtilsValidation.isValidEmail(email.text.toString())) {
                email.setError(getString(R.string._email_empty))
                return@setOnClickListener
            }
            if (password.text.isEmpty()) {
                password.setError(getString(R.string.portal_password_empty))
                return@setOnClickListener
            }
            UtilsValidation.hideKeyboard(this)
            viewModel.signInData(email.text.toString(), password.text.toString(), "", "1")
        }
        findViewById<TextView>(R.id._textPortalForgot).setOnClickListener {
            startActivity(Intent(this, Portal_ForgetPassword_Activity::class.java))
        }
        findViewById<TextView>(R.id._textPortalSignUp).setOnClickListener {
            startActivity(Intent(this, PortalSignUpActivity::class.java))
        }
        findViewById<Button>(R.id._buttonPortalGoogle).setOnClickListener {
            val account = SocialSignIn.google()
            // The account id is passed in two argument positions, and the first three strings are
            // empty.
            viewModel.googleSignUp("", "", "", account.email, account.id, account.token, account.id)
        }
        findViewById<Button>(R.id._buttonPortalFacebook).setOnClickListener {
            val account = SocialSignIn.facebook()
            viewModel.faceBookSignUp(account.email, "", "", account.id, account.token, "", "")
        }
    }

    companion object {
        /**
         * The store screen's class name, started by name both here and from PortalAppListActivity.
         */
        const val NEW_MAIN_ACTIVITY = "com.altatia.app176187.Mvvm.views.activity.MainActivity.NewMainActivity"
        /** Preference key of the token of the last portal sign-in, sent with the portal API's calls. */
        const val PORTAL_TOKEN = "portalToken"

        /**
         * Sign-in, sign-up and social sign-up all answer through signUpResponse: keep the token and
         * open the app list. A failed call sets defaultLoadError, which shows the failure text.
         */
        fun observeSignIn(activity: AppCompatActivity, viewModel: PortalSignInSignUpViewModel) {
            // Views are looked up in the given activity, so every layout that uses this needs both
            // _progressPortal and _textPortalMessage.
            val progress = activity.findViewById<ProgressBar>(R.id._progressPortal)
            val message = activity.findViewById<TextView>(R.id._textPortalMessage)
            viewModel.loading.observe(activity) {
                progress.visibility = if (it) View.VISIBLE else View.GONE
                // Each new call clears the previous failure text.
                if (it) message.text = ""
            }
            viewModel.defaultLoadError.observe(activity) { message.text = activity.getString(R.string.portal_failed) }
            viewModel.signUpResponse.observe(activity) {
                // A token is read only when data is a Map with a "token" key. Any other shape
                // stores an empty string.
                NewSharedPreference.getInstance().putString(PORTAL_TOKEN, (it.data as? Map<*, *>)?.get("token")?.toString() ?: "")
                // NEW_TASK together with CLEAR_TASK removes the sign-in and sign-up screens, so
                // Back from the app list does not return to them.
                activity.startActivity(Intent(activity, PortalAppListActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                activity.finish()
            }
        }
    }
}
