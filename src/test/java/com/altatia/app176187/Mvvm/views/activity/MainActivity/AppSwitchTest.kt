/*
 * Walks the real chain of screens: launcher, portal sign-in, app list, picked store, then another
 * store. follow() builds whatever activity was started last, or the intent it is given. pick()
 * signs in, waits for the named app on the list and clicks it, keeping the list activity in
 * appList for later clicks. Because appList is only set inside pick(), each test must go through
 * pick() before it reads appList.
 */
package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.DefaultFailActivity
import com.altatia.app176187.Mvvm.views.fragment.CustomerAllPagesFragment
import com.altatia.app176187.R
import com.altatia.app176187.blog.click
import com.altatia.app176187.blog.nextStarted
import com.altatia.app176187.blog.texts
import com.altatia.app176187.blog.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** From the launcher to a picked app, then to another: no tab keeps the first app's content (N5, X3). */
@RunWith(RobolectricTestRunner::class)
class AppSwitchTest {
    private lateinit var server: StubServer
    /**
     * lateinit; reading it before pick() has run throws UninitializedPropertyAccessException.
     */
    private lateinit var appList: Activity
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        server = StubServer.start(8390)
    }

    @After
    fun stop() = server.stop()

    /** Builds the activity the app started last, as Android would. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(intent: Intent? = null): Activity {
        // A given intent is used as it is; otherwise the check asks nextStarted() only while next
        // is still null, until some activity has been started.
        var next = intent
        waitFor { next = next ?: nextStarted(); next != null }
        // The intent is passed to buildActivity so the new activity receives its extras, as it
        // would on a device.
        return Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
    }

    /** Signs in to the portal on [signIn] and picks the app from the list. */
    private fun pick(signIn: Activity, email: String, password: String, appName: String): Activity {
        signIn.findViewById<EditText>(R.id._editPortalEmail).setText(email)
        signIn.findViewById<EditText>(R.id._editPortalPassword).setText(password)
        // The click starts the sign-in; the app list it opens is built by follow() on the next
        // line.
        signIn.findViewById<View>(R.id._buttonPortalSignIn).performClick()
        appList = follow()
        // The list fills from the stub server, so the test waits for the app's name before it
        // clicks it.
        waitFor { appName in texts(appList.window.decorView) }
        click(appList.window.decorView, appName)
        return follow()
    }

    private fun launcher() = follow(app.packageManager.getLaunchIntentForPackage(app.packageName))

    private fun cornerBakeryPortfolio(): Activity {
        // The owner account is the one whose list also holds Demo Store, which the second test
        // clicks later.
        val bakery = pick(launcher(), "owner@example.com", "portal123", "Corner Bakery")
        val nav = bakery.findViewById<BottomNavigationView>(R.id.navigation)
        // The account item is awaited until visible before it is selected.
        waitFor { nav.menu.findItem(R.id.action_account).isVisible }
        nav.selectedItemId = R.id.action_account
        // "Project 6" appearing shows the account tab has loaded this app's portfolio content.
        waitFor({ texts(bakery.window.decorView) }) { "Project 6" in texts(bakery.window.decorView) }
        return bakery
    }

    @Test
    fun anotherAppsPagesTabShowsItsOwnPages() {
        // Logout on the list kept from the first pick starts the sign-in screen, which follow()
        // builds for the second account.
        cornerBakeryPortfolio().finish()
        appList.findViewById<View>(R.id._buttonPortalLogout).performClick()
        // The cast fails the test if the picked app opens anything other than NewMainActivity.
        val books = pick(follow(), "solo@example.com", "solo1234", "Side Street Books") as NewMainActivity
        waitFor({ texts(books.window.decorView) }) {
            books.supportFragmentManager.findFragmentById(R.id.homeContainer) is CustomerAllPagesFragment &&
                "About Us" in texts(books.window.decorView)
        }
        val shown = texts(books.window.decorView)
        // The first two texts must be the tab's title and this shop's own page.
        assertEquals(listOf("Pages", "About Us"), shown.take(2))
        // The shown texts are used as the failure message, so a leftover bakery text is visible in
        // the report.
        assertTrue(shown.toString(), "Portfolio" !in shown && "Project 6" !in shown)
    }

    @Test
    fun aRefusedSetupOpensDefaultFailActivity() {
        cornerBakeryPortfolio()
        // Clicks Demo Store on the list kept from the bakery pick, without signing in again.
        click(appList.window.decorView, "Demo Store")
        // The store refuses the app's setup.
        NewSharedPreference.getInstance().putString(Constants.AMS_CLIENT_SECRET, "revoked")
        // The first follow() builds the store; the second builds the activity the store starts
        // once setup is refused.
        val demo = follow()
        assertEquals(DefaultFailActivity::class.java, follow().javaClass)
        val nav = demo.findViewById<BottomNavigationView>(R.id.navigation)
        // The hidden bottom navigation and missing portfolio text show nothing of the bakery's
        // content remains.
        assertTrue(texts(demo.window.decorView).toString(), nav.visibility != View.VISIBLE && "Portfolio" !in texts(demo.window.decorView))
    }
}
