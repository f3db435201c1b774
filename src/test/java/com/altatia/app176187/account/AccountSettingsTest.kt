/*
 * Covers the profile screen, the language picker, the settings list and the terms page against the
 * stub store that startStore sets up. The profile test signs in with a raw HTTP POST to the stored
 * login URL and saves the token where the app looks for it. It then loads, edits and saves the
 * profile, and finally saves again with the server down. The other tests open each screen with
 * open and check what it shows, stores or starts.
 */
package com.altatia.app176187.account

import com.altatia.app176187.blog.model
import com.altatia.app176187.blog.waitFor
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.CustomerUserDetailsViewModel
import com.altatia.app176187.Mvvm.views.activity.MultiLanguage.CustomerMultilanguageActivity
import com.altatia.app176187.Mvvm.views.activity.MyProfile.CustomerMyProfileActivity
import com.altatia.app176187.Mvvm.views.activity.PortalActivity.Customer_TermsAndCondition
import com.altatia.app176187.Mvvm.views.activity.Settings.CustomerSettingsActivity
import com.altatia.app176187.Mvvm.views.fragment.CustomerSigninFragment
import com.altatia.app176187.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** A7 profile, A10 language pick, A11 settings and P7 terms, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startStore()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun profileShowsAndSavesTheCustomer() {
        val login = URL(NewSharedPreference.getInstance().getString(Constants.getLoginApi)).openConnection() as HttpURLConnection
        // Setting doOutput makes HttpURLConnection send a POST carrying the JSON body written
        // below.
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("""{"username":"john","password":"secret123"}""".toByteArray()) }
        // Reading responseCode sends the request, and 200 confirms the credentials before the
        // token is read.
        assertEquals(200, login.responseCode)
        val token = Gson().fromJson(login.inputStream.reader().readText(), JsonObject::class.java)["token"].asString
        // The token goes under the sign-in fragment's key, the same place the app's own sign-in
        // keeps it.
        NewSharedPreference.getInstance().putString(CustomerSigninFragment.CUSTOMER_TOKEN, token)

        val profile = open(CustomerMyProfileActivity::class.java)
        // The form fills in once the profile fetch returns, so the test waits for the first name.
        waitFor { profile.text(R.id._editProfileFirstName) == "John" }
        assertEquals("Springfield", profile.text(R.id._editBillingCity))
        profile.type(R.id._editBillingCity, "Shelbyville")
        profile.click(R.id._buttonSaveProfile)
        waitFor { profile.text(R.id._textProfileMessage) == "Profile saved." }
        // The saved value stays in the field after the reply.
        assertEquals("Shelbyville", profile.text(R.id._editBillingCity))
        val details = profile.supportFragmentManager.findFragmentById(R.id.ContainerProfile)!!.model<CustomerUserDetailsViewModel>()
        assertEquals(false, details.loading.value)

        // A save that cannot reach the store ends its request too.
        server.stop()
        // With the server stopped, the save must still clear loading once the connection fails.
        profile.click(R.id._buttonSaveProfile)
        // Read straight after the click, because loading turns true before the request goes out.
        assertEquals(true, details.loading.value)
        waitFor { details.loading.value == false }
        assertTrue(!profile.shown(R.id._progressProfile))
    }

    @Test
    fun languagePickStoresTheCodeAndAsksForARelaunch() {
        val languages = open(CustomerMultilanguageActivity::class.java)
        val rows = languages.findViewById<LinearLayout>(R.id._linearLanguages)
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == "français (France)" }.performClick()
        // Picking a language closes the picker and leaves languageCode and LanguageCheck set to 0
        // for the main screen to act on.
        assertTrue(languages.isFinishing)
        assertEquals("fr-FR", NewSharedPreference.getInstance().getString(Constants.languageCode))
        assertEquals("0", NewSharedPreference.getInstance().getString("LanguageCheck"))
    }

    @Test
    fun settingsShowWhatTheStoreEnablesAndOpenTheTerms() {
        val settings = open(CustomerSettingsActivity::class.java)
        for (row in listOf(R.id._rowSettingsLanguage, R.id._rowSettingsShare, R.id._rowSettingsEmail, R.id._rowSettingsCall, R.id._rowSettingsTerms))
            // All five rows must show under the stub store's setup.
            assertTrue(settings.shown(row))
        settings.click(R.id._rowSettingsTerms)
        val terms = shadowOf(settings).nextStartedActivity
        assertEquals(Customer_TermsAndCondition::class.java.name, terms.component!!.className)
        // The terms link reaches the page inside the extra bundle, under the key link.
        assertEquals(server.baseUrl() + "terms-and-conditions", terms.getBundleExtra("extra")!!.getString("link"))
    }

    @Test
    fun termsPageLoadsTheLinkAndBackCloses() {
        val link = server.baseUrl() + "terms-and-conditions"
        val terms = open(Customer_TermsAndCondition::class.java, Bundle().apply { putString("link", link) })
        // The shadow WebView records the last URL it was asked to load.
        assertEquals(link, shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        terms.click(R.id.ll_back)
        // The back control finishes the page.
        assertTrue(terms.isFinishing)
    }
}
