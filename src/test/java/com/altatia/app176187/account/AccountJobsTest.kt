/*
 * Walks the customer account flows through real activities against the stub store: sign-in, Google
 * sign-in, registration, forgotten password, the account hub, password change, logout and the
 * relaunch after a language pick. Each test starts from startStore, which sets up the endpoints,
 * and drives the screens with the open, type, click, text and shown helpers. signIn fills and
 * submits the form without waiting, so refusals made before any request can be asserted at once.
 * signedIn waits for the login activity to finish before another screen opens. Replies arrive off
 * the main thread, so results are awaited with waitFor, and most tests end by checking that the
 * view model's loading flag went back to false.
 */
package com.altatia.app176187.account

import com.altatia.app176187.blog.model
import com.altatia.app176187.blog.waitFor
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.CustomerChangePasswordViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerForgetPasswordViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerLoginViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerRegisterViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerUserDetailsViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerUserLogoutViewModel
import com.altatia.app176187.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.altatia.app176187.Mvvm.views.activity.MainActivity.NewMainActivity
import com.altatia.app176187.Mvvm.views.activity.MyAccount.CustomerMyAccountActivity
import com.altatia.app176187.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.util.Locale

/** Sign-in, register, forgot password, account hub, password, logout (A1-A6, A8, A9) and the language relaunch (A10). */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var server: StubServer
    /**
     * Read through getInstance on every access rather than held, so it reaches the instance that
     * startStore initialised.
     */
    private val prefs get() = NewSharedPreference.getInstance()

    @Before
    fun startApp() {
        server = startStore()
    }

    @After
    fun stop() = server.stop()

    /** The screen shown in the activity's container. */
    private fun FragmentActivity.screen(): Fragment = supportFragmentManager.findFragmentById(R.id.container)!!

    /**
     * Returns as soon as the click is handled, while any request it started is still running, so
     * callers wait for the outcome themselves.
     */
    private fun signIn(email: String = "john@example.com", password: String = "secret123"): NewCustomerLoginActivity {
        val login = open(NewCustomerLoginActivity::class.java)
        login.type(R.id._editEmail, email)
        login.type(R.id._editPassword, password)
        login.click(R.id._buttonSignIn)
        return login
    }

    private fun signedIn() {
        val login = signIn()
        // The login activity finishing is the signal that the customer has been stored.
        waitFor { login.isFinishing }
    }

    @Test
    fun signInKeepsTheCustomerAndFollowsTheBackLogic() {
        val login = signIn()
        waitFor { login.isFinishing }
        // IS_GUEST set to true marks a signed-in customer, and the stored user data carries john's
        // id, 1.
        assertTrue(prefs.getBoolean(Constants.IS_GUEST))
        assertEquals("1", prefs.userData!!.id)
        // No location marker and guest browsing allowed: the back logic opens the main screen.
        assertEquals(NewMainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // Sign-in and profile requests have ended.
        assertEquals(false, login.screen().model<CustomerLoginViewModel>().loading.value)
        // Both requests, the sign-in and the profile fetch, must have cleared their loading flags.
        assertEquals(false, login.screen().model<CustomerUserDetailsViewModel>().loading.value)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = signIn(password = "wrong")
        waitFor { login.text(R.id._textSignInMessage).isNotEmpty() }
        assertEquals("The password you entered for john@example.com is incorrect.", login.text(R.id._textSignInMessage))
        // A refused password leaves the screen open and the customer not stored.
        assertTrue(!login.isFinishing && !prefs.getBoolean(Constants.IS_GUEST))
        assertEquals(false, login.screen().model<CustomerLoginViewModel>().loading.value)
    }

    @Test
    fun signInAndRegisterEndTheirRequestsWhenTheStoreCannotBeReached() {
        val login = open(NewCustomerLoginActivity::class.java)
        val signIn = login.screen().model<CustomerLoginViewModel>()
        // The server is stopped after the screen opens but before submitting, so the requests fail
        // on the connection instead of getting a reply.
        server.stop()
        login.type(R.id._editEmail, "john@example.com")
        login.type(R.id._editPassword, "secret123")
        login.click(R.id._buttonSignIn)
        // defaultLoadError is the flag a failed connection sets, and both loading and the progress
        // view must be cleared along with it.
        waitFor { signIn.defaultLoadError.value == true }
        assertEquals(false, signIn.loading.value)
        assertTrue(!login.shown(R.id._progressSignIn))

        login.click(R.id._textRegister)
        // Runs the fragment change that the click queued, so the register form exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val register = login.screen().model<CustomerRegisterViewModel>()
        fillRegister(login, "ann@example.com")
        waitFor { register.defaultLoadError.value == true }
        assertEquals(false, register.loading.value)
        assertTrue(!login.shown(R.id._progressRegister))
    }

    private fun fillRegister(login: NewCustomerLoginActivity, email: String) {
        login.type(R.id._editFirstName, "Ann")
        login.type(R.id._editLastName, "Lee")
        login.type(R.id._editRegisterEmail, email)
        login.type(R.id._editRegisterPassword, "annpass1")
        login.click(R.id._buttonRegister)
    }

    @Test
    fun emptyFieldsAreRefusedBeforeAnyRequest() {
        // With an empty password the field error is set by the click itself, with no wait, and no
        // progress shows because no request starts.
        val login = signIn(password = "")
        assertEquals("Please enter your password.", login.findViewById<EditText>(R.id._editPassword).error.toString())
        assertTrue(!login.shown(R.id._progressSignIn))
    }

    @Test
    fun googleSignInExchangesTheTokenThenSignsIn() {
        val login = open(NewCustomerLoginActivity::class.java)
        // The Google button's whole flow, token exchange and then store sign-in, ends with the
        // activity finishing and a customer stored.
        login.click(R.id._buttonGoogle)
        waitFor { login.isFinishing }
        assertTrue(prefs.getBoolean(Constants.IS_GUEST) && prefs.userData != null)
    }

    @Test
    fun registerCreatesTheAccountAndReturnsToSignIn() {
        val login = open(NewCustomerLoginActivity::class.java)
        login.click(R.id._textRegister)
        shadowOf(Looper.getMainLooper()).idle()
        val register = login.screen().model<CustomerRegisterViewModel>()
        fillRegister(login, "ann@example.com")
        // The sign-in button appearing again means sign-in has replaced the register form after
        // success.
        waitFor { login.findViewById<View>(R.id._buttonSignIn) != null }
        assertEquals("Your account was created successfully.", ShadowToast.getTextOfLatestToast())
        assertEquals(false, register.loading.value)
    }

    @Test
    fun registerNamesAnEmailThatIsTakenUntilItChanges() {
        val login = open(NewCustomerLoginActivity::class.java)
        login.click(R.id._textRegister)
        shadowOf(Looper.getMainLooper()).idle()
        // Moving focus from the email field to the phone field makes the form check the typed
        // address with the store.
        val leaveEmail = { email: String ->
            login.type(R.id._editRegisterEmail, email)
            login.findViewById<View>(R.id._editRegisterEmail).requestFocus()
            login.findViewById<View>(R.id._editPhone).requestFocus()
        }
        leaveEmail("john@example.com")
        waitFor { login.text(R.id._textRegisterMessage).isNotEmpty() }
        assertEquals("john@example.com is already registered.", login.text(R.id._textRegisterMessage))
        // Sent anyway: the store refuses it with its own message.
        fillRegister(login, "john@example.com")
        // Submitting a taken address anyway shows the store's own wording, which differs from the
        // message shown on leaving the field.
        waitFor { login.text(R.id._textRegisterMessage) == "An account is already registered with your email address." }
        assertEquals(false, login.screen().model<CustomerRegisterViewModel>().loading.value)
        leaveEmail("ann@example.com")
        // This is checked without waiting, because leaving the field with a new address clears the
        // message at once.
        assertEquals("", login.text(R.id._textRegisterMessage))
    }

    @Test
    fun forgotPasswordShowsTheStoresReply() {
        val login = open(NewCustomerLoginActivity::class.java)
        login.click(R.id._textForgotPassword)
        shadowOf(Looper.getMainLooper()).idle()
        login.type(R.id._editForgotEmail, "john@example.com")
        login.click(R.id._buttonSendLink)
        waitFor { login.text(R.id._textForgotMessage).isNotEmpty() }
        assertEquals("A password reset link has been sent to john@example.com.", login.text(R.id._textForgotMessage))
        assertEquals(false, login.screen().model<CustomerForgetPasswordViewModel>().loading.value)
        // Back from here returns to sign-in.
        login.onBackPressed()
        // Idles so the fragment change from the back press has run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.shown(R.id._buttonSignIn))
    }

    @Test
    fun accountHubOffersSignInToAGuest() {
        val hub = open(CustomerMyAccountActivity::class.java)
        // A guest sees the sign-in row but not logout, and My Orders is still offered.
        assertTrue(hub.shown(R.id._rowSignIn) && !hub.shown(R.id._rowLogout) && hub.shown(R.id._rowMyOrders))
        hub.click(R.id._rowSignIn)
        assertEquals(NewCustomerLoginActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
        // Before opening sign-in, the hub stores account as the location, and the sign-in back
        // logic reads that marker.
        assertEquals("account", prefs.getString(Constants.location))
    }

    /** The hub's change-password form, filled in and sent. */
    private fun changePassword(old: String, new: String, confirm: String): CustomerMyAccountActivity {
        val hub = open(CustomerMyAccountActivity::class.java)
        hub.click(R.id._rowChangePassword)
        // Lets the change-password form appear before its fields are typed into.
        shadowOf(Looper.getMainLooper()).idle()
        hub.type(R.id._editOldPassword, old)
        hub.type(R.id._editNewPassword, new)
        hub.type(R.id._editConfirmPassword, confirm)
        hub.click(R.id._buttonChangePassword)
        return hub
    }

    @Test
    fun changePasswordFromTheHub() {
        // Changing the password needs a signed-in customer.
        signedIn()
        val hub = changePassword("secret123", "newsecret1", "newsecret1")
        waitFor { hub.text(R.id._textPasswordMessage).isNotEmpty() }
        assertEquals("Your password has been changed.", hub.text(R.id._textPasswordMessage))
        assertEquals(false, hub.screen().model<CustomerChangePasswordViewModel>().loading.value)
    }

    @Test
    fun aWrongCurrentPasswordIsReported() {
        signedIn()
        val hub = changePassword("wrongpass", "newsecret1", "newsecret1")
        waitFor { hub.text(R.id._textPasswordMessage).isNotEmpty() }
        // A wrong current password shows the app's own account_password_not_changed string, not
        // the store's text.
        assertEquals(hub.getString(R.string.account_password_not_changed), hub.text(R.id._textPasswordMessage))
        assertTrue(!hub.shown(R.id._progressPassword))
    }

    @Test
    fun mismatchedConfirmationIsRefused() {
        // No sign-in is needed here, because the mismatch is caught before any request, so the
        // message is checked without waiting.
        val hub = changePassword("secret123", "newsecret1", "newsecret2")
        assertEquals("The new passwords do not match.", hub.text(R.id._textPasswordMessage))
        assertTrue(!hub.shown(R.id._progressPassword))
    }

    @Test
    fun logoutClearsTheStoredCustomer() {
        signedIn()
        val hub = open(CustomerMyAccountActivity::class.java)
        hub.click(R.id._rowLogout)
        // The sign-in row coming back marks the end of the logout.
        waitFor { hub.shown(R.id._rowSignIn) }
        assertEquals(false, hub.screen().model<CustomerUserLogoutViewModel>().loading.value)
        // Logout clears both the stored user and the IS_GUEST flag.
        assertTrue(prefs.userData == null && !prefs.getBoolean(Constants.IS_GUEST))
        assertEquals("You are logged out.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mainScreenRelaunchesInThePickedLanguageByItsPartBeforeTheHyphen() {
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup()
        // Waits until the main screen has loaded the store before its preferences are changed.
        waitFor { prefs.selectedNewStore != null }
        // What a pick on the language screen leaves behind.
        prefs.putString(Constants.languageCode, "pt-BR")
        // A languageCode plus LanguageCheck set to 0 is the state a language pick leaves behind.
        prefs.putString("LanguageCheck", "0")
        // On returning to the foreground, the screen sees the pending pick, finishes and starts
        // itself again.
        main.pause().stop().restart()
        assertTrue(main.get().isFinishing)
        Robolectric.buildActivity(NewMainActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        // The new activity applies only the part of pt-BR before the hyphen, so the default
        // locale's language becomes pt.
        assertEquals("pt", Locale.getDefault().language)
    }
}
