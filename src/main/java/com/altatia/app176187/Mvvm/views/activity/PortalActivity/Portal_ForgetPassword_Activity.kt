/*
 * Lets the user request a password reset by email through PortalSignInSignUpViewModel. The send
 * button validates the address with UtilsValidation, shows a progress bar, hides the keyboard and
 * calls observeForgetPassword. That method starts the request and then subscribes to the view
 * model's LiveData. An error hides the spinner and marks the email field, while a result is shown
 * as a toast and closes the screen.
 */
package com.altatia.app176187.Mvvm.views.activity.PortalActivity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.altatia.app176187.Mvvm.utils.UtilsValidation
import com.altatia.app176187.Mvvm.viewmodel.PortalSignInSignUpViewModel
import com.altatia.app176187.R

class Portal_ForgetPassword_Activity : AppCompatActivity() {
    var view: View? = null

    private lateinit var viewModel: PortalSignInSignUpViewModel

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_portal_forget_password)

        // The view model is scoped to this activity, so it survives configuration changes such as
        // rotation.
        viewModel = ViewModelProviders.of(this).get(PortalSignInSignUpViewModel::class.java)


        findViewById<TextView>(R.id.loginForgetScreen).setOnClickListener{
            finish()
        }
        findViewById<Button>(R.id.forgetSendEmail).setOnClickListener{
            // An invalid address only sets the field error and returns before the spinner appears,
            // so no request is sent.
            if (!UtilsValidation.isValidEmail(findViewById<EditText>(R.id.emailforgot).text.toString())) {
                findViewById<EditText>(R.id.emailforgot).setError(getString(R.string._email_empty))
                return@setOnClickListener
            }
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            UtilsValidation.hideKeyboard(this)
            var email = findViewById<EditText>(R.id.emailforgot).text.toString()
            observeForgetPassword(email)
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The request is started before the observers are added; LiveData hands its latest value to a
     * newly active observer, so a result posted in between is still delivered.
     */
    private fun observeForgetPassword(email: String) {
        viewModel.forgetPassword(email)

        viewModel.forgetPasswordDataModel.observe(this) {}
        // A non-null error value stops the spinner and shows the failure text on the email field;
        // the screen stays open for another try.
        viewModel.defaultLoadError.observe(this) { it ->
            it?.let {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                findViewById<EditText>(R.id.emailforgot).setError(getString(R.string.portal_failed))
            }
        }
        viewModel.loading.observe(this) { it ->
            it?.let {
            }
        }
        // On a result the spinner is hidden, the response's data is shown as a long toast and the
        // activity finishes. Any exception thrown here is logged under the tag "Testaw" and leaves
        // the screen open.
        viewModel.forgetPasswordDataModel.observe(this) {
            try {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                Toast.makeText(this, it.data.toString(), Toast.LENGTH_LONG).show()
                finish()


            } catch (e: Exception) {
                Log.e("Testaw", e.toString())
            }
        }
    }
}
