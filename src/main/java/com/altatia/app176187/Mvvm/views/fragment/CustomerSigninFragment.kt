/*
 * Chains three ViewModels. A credential or social sign-in goes to CustomerLoginViewModel; its
 * success stores the customer token and asks CustomerUserDetailsViewModel for the profile. The
 * profile reply is saved as userData before the host's customBackPress runs, so the host must be
 * NewCustomerLoginActivity. Google adds one step in front, where GoogleLoginViewModel's reply
 * triggers the same login call. socialAccount carries the Google or Facebook account from the
 * button press to these later replies. The forgot-password and register links replace this
 * fragment in R.id.container and add it to the back stack.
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

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewConstants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.CustomerLoginViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerUserDetailsViewModel
import com.altatia.app176187.Mvvm.viewmodel.GoogleLoginViewModel
import com.altatia.app176187.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.altatia.app176187.R
import com.google.gson.Gson

import stubs.signin.SocialSignIn

/**
 * Sign-in by email and password, or by Google/Facebook where the store's general settings allow
 * it. A reply with an error shows the server's message; a good one keeps the customer and leaves
 * through the host's back logic.
 */
class CustomerSigninFragment : Fragment() {

    private lateinit var loginViewModel: CustomerLoginViewModel
    private lateinit var googleLoginViewModel: GoogleLoginViewModel
    private lateinit var userDetailsViewModel: CustomerUserDetailsViewModel
    /**
     * These views stay null until onViewCreated finds them.
     */
    var _editEmail: EditText? = null
    var _editPassword: EditText? = null
    var _progressSignIn: ProgressBar? = null
    var _textSignInMessage: TextView? = null
    /**
     * Set when a social button is pressed and read when the Google token reply arrives.
     */
    private var socialAccount: SocialSignIn.Account? = null

    companion object {
        /** Preference key of the signed-in customer's token, sent with the store API's calls. */
        const val CUSTOMER_TOKEN = "customerToken"

        fun newInstance(): Fragment {
            return CustomerSigninFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customer_signin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _editEmail = view.findViewById(R.id._editEmail)
        _editPassword = view.findViewById(R.id._editPassword)
        _progressSignIn = view.findViewById(R.id._progressSignIn)
        _textSignInMessage = view.findViewById(R.id._textSignInMessage)
        loginViewModel = ViewModelProvider(this)[CustomerLoginViewModel::class.java]
        googleLoginViewModel = ViewModelProvider(this)[GoogleLoginViewModel::class.java]
        userDetailsViewModel = ViewModelProvider(this)[CustomerUserDetailsViewModel::class.java]

        val generalSettings = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.general_settings!!
        val register = view.findViewById<TextView>(R.id._textRegister)
        val google = view.findViewById<Button>(R.id._buttonGoogle)
        val facebook = view.findViewById<Button>(R.id._buttonFacebook)
        // Each option is shown only for the string "1"; any other value leaves the visibility the
        // layout sets.
        if (generalSettings.user_registration_allowed_bool == "1") register.visibility = View.VISIBLE
        if (generalSettings.social_login_google_allowed_bool == "1") google.visibility = View.VISIBLE
        if (generalSettings.social_login_fb_allowed_bool == "1") facebook.visibility = View.VISIBLE

        view.findViewById<Button>(R.id._buttonSignIn).setOnClickListener { signIn() }
        view.findViewById<TextView>(R.id._textForgotPassword).setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(R.id.container, CustomerForgotPasswordFragment(), NewConstants.customerForgotFrag)
                .addToBackStack(NewConstants.customerForgotFrag).commit()
        }
        register.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(R.id.container, CustomerRegisterFragment()).addToBackStack(null).commit()
        }
        google.setOnClickListener {
            // The Google account's one-time code is exchanged for an access token first.
            socialAccount = SocialSignIn.google()
            _progressSignIn!!.visibility = View.VISIBLE
            // An OAuth 2.0 authorization-code exchange: the grant type, the account's code, the
            // client id and secret, and the redirect URI.
            googleLoginViewModel.fetchGoogleLogin("authorization_code", socialAccount!!.token,
                SocialSignIn.CLIENT_ID, SocialSignIn.CLIENT_SECRET, SocialSignIn.REDIRECT_URI)
        }
        facebook.setOnClickListener {
            socialAccount = SocialSignIn.facebook()
            _progressSignIn!!.visibility = View.VISIBLE
            // Facebook skips the exchange. Its token is sent directly with the account's email and
            // id, an empty password and the provider "facebook".
            loginViewModel._customerLogin(socialAccount!!.email, "", socialAccount!!.id, "facebook", socialAccount!!.token)
        }

        // Uses the account saved at the Google press, with the exchanged access token in place of
        // the code.
        googleLoginViewModel.googleLoginResponse.observe(viewLifecycleOwner) { token ->
            loginViewModel._customerLogin(socialAccount!!.email, "", socialAccount!!.id, "google", token.access_token.toString())
        }
        // Only false from the Google step hides the spinner. The spinner was shown on the button
        // press and the login call follows.
        googleLoginViewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == false) _progressSignIn!!.visibility = View.GONE
        }
        // A login load error hides the spinner without showing a message.
        loginViewModel.defaultLoadError.observe(viewLifecycleOwner) { _progressSignIn!!.visibility = View.GONE }
        loginViewModel.customerLoginResponse.observe(viewLifecycleOwner) { response ->
            if (response.error != null) {
                _progressSignIn!!.visibility = View.GONE
                // The server's message is preferred; the error value is shown only when message is
                // null.
                _textSignInMessage!!.text = (response.message ?: response.error).toString()
            } else {
                // Signed in: IS_GUEST true marks a customer (CustomerMyOrdersFragment reads it so),
                // the token says who the store API's calls are for, and the profile gives the id
                // kept as userData.
                NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, true)
                // A null token is stored as an empty string.
                NewSharedPreference.getInstance().putString(CUSTOMER_TOKEN, response.token ?: "")
                userDetailsViewModel.fetchUserDetails("")
            }
        }
        // The Gson round trip copies the profile into DataStore.CurrentCustomerLogin, matching
        // JSON field names. Fields without a match keep their defaults. On success the spinner is
        // never hidden here, since the screen then leaves.
        userDetailsViewModel.userDetails.observe(viewLifecycleOwner) { details ->
            NewSharedPreference.getInstance().userData =
                Gson().fromJson(Gson().toJson(details), DataStore.CurrentCustomerLogin::class.java)
            (requireActivity() as NewCustomerLoginActivity).customBackPress()
        }
    }

    /**
     * The email is trimmed but the password is sent as typed. The email is checked first, so only
     * one error shows at a time. The last three login arguments, used by the social logins, stay
     * empty here.
     */
    private fun signIn() {
        val email = _editEmail!!.text.toString().trim()
        val password = _editPassword!!.text.toString()
        if (email.isEmpty()) {
            _editEmail!!.error = getString(R.string.account_email_empty)
            return
        }
        if (password.isEmpty()) {
            _editPassword!!.error = getString(R.string.account_password_empty)
            return
        }
        _textSignInMessage!!.text = ""
        _progressSignIn!!.visibility = View.VISIBLE
        loginViewModel._customerLogin(email, password, "", "", "")
    }
}
