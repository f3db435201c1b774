package com.altatia.app176187.products

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.MainActivity.NewMainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app's first screen, which stores the store setup and endpoints. */
fun startApp() {
    Robolectric.buildActivity(NewMainActivity::class.java).setup()
    waitFor { NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi).orEmpty().isNotEmpty() }
}

/** Idles the main looper until the condition holds, for up to 10 s. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("condition not met in 10 s")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T =
    Robolectric.buildActivity(type, intent.setClass(ApplicationProvider.getApplicationContext(), type)).setup().get()

/** The Intent a screen started last, launched as the activity it names. */
fun <T : Activity> follow(type: Class<T>): T {
    val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
    return launch(type, started)
}

fun clearStarted() {
    val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
    while (app.nextStartedActivity != null) Unit
}

fun extra(vararg pairs: Pair<String, Any>): Intent = Intent().putExtra("extra", Bundle().apply {
    for ((key, value) in pairs) if (value is Int) putInt(key, value) else putString(key, value.toString())
})

/** Every text shown under the view, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun findText(view: View, text: String): TextView? = when (view) {
    is TextView -> if (view.text.toString() == text && view.isShown) view else null
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}

/** Clicks what shows the text: the text itself or the nearest parent that takes clicks. */
fun click(root: View, text: String) {
    var view: View = findText(root, text) ?: error("no \"$text\" in ${texts(root)}")
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}
