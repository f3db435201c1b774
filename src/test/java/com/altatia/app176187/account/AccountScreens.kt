/*
 * Shared setup and view helpers for the account tests. startStore brings up the stub server and
 * initialises the preferences and ApiModule with the application context. It then loads the
 * default store and writes the full URL of each account endpoint under its Constants key, so it
 * must run before any screen opens. open builds an activity up to resumed and drains the main
 * looper, and the one-line extensions type into, click, read or check a view by its id.
 */
package com.altatia.app176187.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.example.mvvmsamplebypraroop.di.ApiModule
import com.google.gson.Gson
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.URL

/** Starts the stub server and stores the store setup and account endpoints as the app's start does. */
fun startStore(): StubServer {
    val server = StubServer.start(8390)
    val app = ApplicationProvider.getApplicationContext<Context>()
    NewSharedPreference.init(app)
    ApiModule.appContext = app
    val store = Gson().fromJson(URL(server.baseUrl() + "default").readText(), DataStore::class.java)
    val prefs = NewSharedPreference.getInstance()
    prefs.selectedNewStore = store
    val info = store.api_version_info!!
    // Each URL is the store's v2 base, a slash and the route's v2_route. Both profile keys share
    // one route, and a missing route or api_version_info throws through !!.
    mapOf(
        Constants.getLoginApi to info.api_ams_wc_login, Constants.getRegisterApi to info.api_ams_wc_register,
        Constants.customerForgetPasswordApi to info.api_ams_wc_post_send_password_reset_link,
        Constants.getVerifyUserApi to info.api_ams_wc_verify_user, Constants.getUserProfileApi to info.api_ams_wc_get_user_profile,
        Constants.getUserProfileDetailsApi to info.api_ams_wc_get_user_profile,
        Constants.getUserChangePasswordApi to info.api_ams_wc_post_user_profile_change_password, Constants.logoutApi to info.api_ams_wc_get_logout
    ).forEach { (key, route) -> prefs.putString(key, store.api_v2_baseurl + "/" + route!!.v2_route) }
    return server
}

fun <T : Activity> open(type: Class<T>, extra: Bundle? = null): T {
    val intent = Intent(ApplicationProvider.getApplicationContext(), type)
    // The bundle travels under the key extra, which is where the terms page reads its link.
    if (extra != null) intent.putExtra("extra", extra)
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    // Drains work posted during setup, so the views are in place before the test reads them.
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
fun Activity.click(id: Int) = findViewById<View>(id).performClick()
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
/**
 * Only VISIBLE counts, so INVISIBLE and GONE both read as not shown.
 */
fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
