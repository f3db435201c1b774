/*
 * Drives the portal screens against the stub server's portal API. setUp initialises
 * NewSharedPreference and sets ApiModule.appContext before the server starts, since the portal
 * Retrofit client reads both. The helpers chain together: signIn fills and submits the form,
 * started waits for the intent it launches, and appList builds the list from that intent and waits
 * for a given row count. Tests cover sign-in, search and pick, refused input, sign-up with terms,
 * social sign-ins, forgotten password, logout, and the shortcut taken when an app is already
 * picked.
 */
package com.altatia.app176187.Mvvm.views.activity.PortalActivity

import com.altatia.app176187.blog.model
import com.altatia.app176187.blog.waitFor
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewConstants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.PortalLogoutViewModel
import com.altatia.app176187.Mvvm.viewmodel.PortalSignInSignUpViewModel
import com.altatia.app176187.R
import com.example.mvvmsamplebypraroop.di.ApiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** P1-P7: the portal screens against the stub server's portal API. */
@RunWith(RobolectricTestRunner::class)
class PortalTest {
    private lateinit var server: StubServer
    /**
     * A getter, so each use calls getInstance() afresh, after init has run in setUp.
     */
    private val prefs get() = NewSharedPreference.getInstance()

    @Before
    fun setUp() {
        // what wacApp does at start
        val app = ApplicationProvider.getApplicationContext<Context>()
        NewSharedPreference.init(app)
        ApiModule.appContext = app
        server = StubServer.start(8390)
    }

    @After
    fun tearDown() = server.stop()

    /** Waits for the activity to start another one and returns its intent. */
    private fun started(activity: Activity): Intent {
        // peekNextStartedActivity does not consume the intent; nextStartedActivity then takes it,
        // so a later call sees only newer starts.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun signIn(email: String, password: String): PortalSignInActivity {
        val activity = Robolectric.buildActivity(PortalSignInActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id._editPortalEmail).setText(email)
        activity.findViewById<EditText>(R.id._editPortalPassword).setText(password)
        // The click starts the sign-in request; callers wait for its result with started().
        activity.findViewById<View>(R.id._buttonPortalSignIn).performClick()
        return activity
    }

    private fun appList(intent: Intent, rows: Int): RecyclerView {
        // Built from the intent sign-in started, so the list receives the same extras.
        val activity = Robolectric.buildActivity(PortalAppListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id._recyclerPortalApps)
        // The rows come from the server, so this waits for the expected count; 0 is used for a new
        // account.
        waitFor { list.adapter!!.itemCount == rows }
        return list
    }

    private fun name(list: RecyclerView, row: Int) =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id._portalappName).text.toString()

    /** The sign-in has ended and shows no failure. */
    private fun assertSignedIn(activity: AppCompatActivity) {
        // loading false shows the request has ended; an empty message shows no failure text was
        // set.
        assertEquals(false, activity.model<PortalSignInSignUpViewModel>().loading.value)
        assertEquals("", activity.findViewById<TextView>(R.id._textPortalMessage).text.toString())
    }

    @Test
    fun signInListSearchAndPickAnApp() {
        val signIn = signIn("owner@example.com", "portal123")
        // The owner account has two apps, listed as Demo Store then Corner Bakery.
        val list = appList(started(signIn), 2)
        assertSignedIn(signIn)
        assertEquals("Demo Store", name(list, 0))
        assertEquals("Corner Bakery", name(list, 1))

        // Lowercase "bak" must still match "Corner Bakery", so the filter is expected to ignore
        // case and leave one row.
        list.rootView.findViewById<EditText>(R.id._editPortalSearch).setText("bak")
        waitFor { list.adapter!!.itemCount == 1 }
        // Drains the main looper so row 0 is rebound to the filtered item before its name is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Corner Bakery", name(list, 0))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking the row stores the app's client id, here demo-client-2 for Corner Bakery, with
        // its secret and site name.
        assertEquals("demo-client-2", prefs.getString(Constants.AMS_CLIENT_ID))
        assertTrue(prefs.getString(Constants.AMS_CLIENT_SECRET).isNotEmpty())
        assertEquals("Corner Bakery", prefs.getString(NewConstants.newSiteName))
        val store = shadowOf(list.context as Activity).nextStartedActivity
        // The store is started by class name, compared against the NEW_MAIN_ACTIVITY constant.
        assertEquals(PortalSignInActivity.NEW_MAIN_ACTIVITY, store.component!!.className)
    }

    @Test
    fun malformedEmailAndBadPasswordAreRefused() {
        // "owner@example" has no dot after the @ and is refused with the _email_empty text as the
        // field error.
        val activity = signIn("owner@example", "portal123")
        assertEquals(activity.getString(R.string._email_empty), activity.findViewById<EditText>(R.id._editPortalEmail).error)

        activity.findViewById<EditText>(R.id._editPortalEmail).setText("owner@example.com")
        activity.findViewById<EditText>(R.id._editPortalPassword).setText("wrong")
        // A valid email with a wrong password reaches the server and comes back as the
        // portal_failed message.
        activity.findViewById<View>(R.id._buttonPortalSignIn).performClick()
        val message = activity.findViewById<TextView>(R.id._textPortalMessage)
        waitFor { message.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.portal_failed), message.text.toString())
        // A refused sign-in must start no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun signUpShowsTermsThenOpensAnEmptyAppList() {
        val activity = Robolectric.buildActivity(PortalSignUpActivity::class.java).setup().get()
        activity.findViewById<View>(R.id._textPortalTerms).performClick()
        // The terms screen is built from the intent the sign-up screen started.
        val terms = Robolectric.buildActivity(Portal_TermsAndCondition::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        terms.findViewById<View>(R.id.ll_back).performClick()
        // ll_back must close the terms screen.
        assertTrue(terms.isFinishing)

        activity.findViewById<EditText>(R.id._editPortalName).setText("New Owner")
        activity.findViewById<EditText>(R.id._editPortalEmail).setText("new@example.com")
        activity.findViewById<EditText>(R.id._editPortalPassword).setText("newpass1")
        activity.findViewById<View>(R.id._buttonPortalSignUp).performClick()
        // A new account has no apps, so the list is awaited at 0 rows.
        val list = appList(started(activity), 0)
        assertSignedIn(activity)
        // The empty-list text must become visible.
        waitFor { list.rootView.findViewById<View>(R.id._textPortalEmpty).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.rootView.findViewById<View>(R.id._textPortalEmpty).visibility)
    }

    @Test
    fun googleAndFacebookSignInsOpenTheAppList() {
        for (button in listOf(R.id._buttonPortalGoogle, R.id._buttonPortalFacebook)) {
            // A fresh sign-in screen for each button, so one sign-in does not affect the next.
            val activity = Robolectric.buildActivity(PortalSignInActivity::class.java).setup().get()
            activity.findViewById<View>(button).performClick()
            // Both social buttons must open the app list.
            assertEquals(PortalAppListActivity::class.java.name, started(activity).component!!.className)
            assertSignedIn(activity)
        }
    }

    @Test
    fun forgotPasswordSendsTheLinkOrSaysItFailed() {
        val signIn = Robolectric.buildActivity(PortalSignInActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id._textPortalForgot).performClick()
        // Built from the intent that the forgot link started.
        val activity = Robolectric.buildActivity(Portal_ForgetPassword_Activity::class.java, shadowOf(signIn).nextStartedActivity).setup().get()
        activity.findViewById<EditText>(R.id.emailforgot).setText("nobody@example.com")
        activity.findViewById<View>(R.id.forgetSendEmail).performClick()
        // The progress bar turning GONE marks the end of the request.
        waitFor { activity.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        // An unknown email sets portal_failed as the field error and leaves the screen open.
        assertEquals(activity.getString(R.string.portal_failed), activity.findViewById<EditText>(R.id.emailforgot).error)
        assertTrue(!activity.isFinishing)

        activity.findViewById<EditText>(R.id.emailforgot).setText("owner@example.com")
        activity.findViewById<View>(R.id.forgetSendEmail).performClick()
        // A known email closes the screen and shows a toast mentioning the reset link.
        waitFor { activity.isFinishing }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("reset link"))
        assertEquals(false, activity.model<PortalSignInSignUpViewModel>().loading.value)
    }

    @Test
    fun logoutReturnsToSignIn() {
        // The solo account also has two apps.
        val list = appList(started(signIn("solo@example.com", "solo1234")), 2)
        list.rootView.findViewById<View>(R.id._buttonPortalLogout).performClick()
        assertEquals(PortalSignInActivity::class.java.name, started(list.context as Activity).component!!.className)
        assertEquals(false, (list.context as PortalAppListActivity).model<PortalLogoutViewModel>().loading.value)
        // Logout must leave the stored portal token empty.
        assertEquals("", prefs.getString(PortalSignInActivity.PORTAL_TOKEN))
    }

    @Test
    fun aPickedAppStartsItsStore() {
        // With a client id already stored, sign-in skips its form.
        prefs.putString(Constants.AMS_CLIENT_ID, "demo-client-1")
        val activity = Robolectric.buildActivity(PortalSignInActivity::class.java).setup().get()
        // The screen finishes at once and starts the store.
        assertTrue(activity.isFinishing)
        assertEquals(PortalSignInActivity.NEW_MAIN_ACTIVITY, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
