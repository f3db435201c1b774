/*
 * Robolectric helpers for product-screen tests: the main screen is built first and the test blocks
 * until it has stored a non-empty products endpoint, after which screens are built from Intents,
 * including the next one an earlier screen started.
 */
package com.altatia.app176187.products

import com.altatia.app176187.blog.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.MainActivity.NewMainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the app's first screen, which stores the store setup and endpoints. */
fun startApp() {
    Robolectric.buildActivity(NewMainActivity::class.java).setup()
    waitFor { NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi).orEmpty().isNotEmpty() }
}

/**
 * setClass aims the given Intent, extras kept, at the type before setup drives the activity from
 * create to resume.
 */
fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T =
    Robolectric.buildActivity(type, intent.setClass(ApplicationProvider.getApplicationContext(), type)).setup().get()

/** The Intent a screen started last, launched as the activity it names. */
fun <T : Activity> follow(type: Class<T>): T {
    val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
    return launch(type, started)
}

fun clearStarted() {
    val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
    // Each read pops one recorded Intent, so this drains them and a later follow sees only newer
    // ones.
    while (app.nextStartedActivity != null) Unit
}

fun extra(vararg pairs: Pair<String, Any>): Intent = Intent().putExtra("extra", Bundle().apply {
    // Ints stay ints; any other value, such as 2.5, is stored as its text.
    for ((key, value) in pairs) if (value is Int) putInt(key, value) else putString(key, value.toString())
})

