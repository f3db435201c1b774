package com.altatia.app176187.blog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.MainActivity.NewMainActivity
import com.altatia.app176187.Mvvm.views.activity.PortalActivity.PortalAppListActivity
import com.altatia.app176187.Mvvm.views.activity.PortalActivity.PortalSignInActivity
import com.altatia.app176187.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** Starts the stub server and the app's first screen, which stores the store setup and endpoints. */
fun startApp(): StubServer {
    val server = StubServer.start(8390)
    try {
        Robolectric.buildActivity(NewMainActivity::class.java).setup()
        waitFor { NewSharedPreference.getInstance().getString(Constants.getBlogsApi).orEmpty().isNotEmpty() }
    } catch (e: Throwable) {
        server.stop()
        throw e
    }
    return server
}

/** The launcher's way in: portal sign-in, the app picked by name, and its start screen once the bottom tabs show. */
fun openApp(email: String, password: String, app: String): NewMainActivity {
    val signIn = Robolectric.buildActivity(PortalSignInActivity::class.java).setup().get()
    signIn.findViewById<EditText>(R.id._editPortalEmail).setText(email)
    signIn.findViewById<EditText>(R.id._editPortalPassword).setText(password)
    signIn.findViewById<View>(R.id._buttonPortalSignIn).performClick()
    waitFor { shadowOf(signIn).peekNextStartedActivity() != null }
    val apps = Robolectric.buildActivity(PortalAppListActivity::class.java, shadowOf(signIn).nextStartedActivity).setup().get()
    waitFor { findText(apps.window.decorView, app) != null }
    click(apps.window.decorView, app)
    val main = Robolectric.buildActivity(NewMainActivity::class.java, shadowOf(apps).nextStartedActivity).setup().get()
    waitFor { main.findViewById<View>(R.id.navigation).isShown }
    return main
}

/** Taps the bottom tab of that title and returns what the tab shows once its fragment has replaced the last one. */
fun tab(main: NewMainActivity, title: String): Fragment {
    val before = main.supportFragmentManager.findFragmentById(R.id.homeContainer)
    click(main.findViewById(R.id.navigation), title)
    waitFor { main.supportFragmentManager.findFragmentById(R.id.homeContainer).let { it != null && it !== before } }
    return main.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
}

fun search(root: View, keyword: String) {
    val box = root.findViewById<EditText>(R.id.searchEdittext)
    box.setText(keyword)
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
}

/** Idles the main looper (advancing its clock) until the condition holds, for up to 10 s. */
fun waitFor(shown: () -> Any? = { null }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("condition not met in 10 s; showing: " + shown())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

fun <T : Activity> launch(type: Class<T>, key: String, extras: Bundle): T {
    val intent = Intent(ApplicationProvider.getApplicationContext(), type).putExtra(key, extras)
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun bundleOf(vararg pairs: Pair<String, Any>): Bundle = Bundle().apply {
    for ((key, value) in pairs) if (value is Boolean) putBoolean(key, value) else putString(key, value.toString())
}

/** Every text shown under the view, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> if (view.isShown && view.text.isNotBlank()) listOf(view.text.toString().trim()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun findText(view: View, text: String): TextView? = when (view) {
    is TextView -> if (view.isShown && view.text.toString().trim() == text) view else null
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}

/** Clicks the row that shows the text: the text itself or the nearest parent that takes clicks. */
fun click(root: View, text: String) {
    var view: View = findText(root, text)!!
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

/** Changes the selected store's theme settings, e.g. app_settings.post_settings.enable_web_view_interface_bool. */
fun setThemeSetting(section: String, key: String, value: Any) {
    val gson = Gson()
    val store = gson.toJsonTree(NewSharedPreference.getInstance().selectedNewStore).asJsonObject
    val settings: JsonObject = store.getAsJsonObject("theme").getAsJsonObject("app_settings").getAsJsonObject(section)
    if (value is Number) settings.addProperty(key, value) else settings.addProperty(key, value.toString())
    NewSharedPreference.getInstance().selectedNewStore = gson.fromJson(store, DataStore::class.java)
}

/** Leaves the selected store's theme without that app_settings section, e.g. post_settings. */
fun dropThemeSettings(section: String) {
    val gson = Gson()
    val store = gson.toJsonTree(NewSharedPreference.getInstance().selectedNewStore).asJsonObject
    store.getAsJsonObject("theme").getAsJsonObject("app_settings").remove(section)
    NewSharedPreference.getInstance().selectedNewStore = gson.fromJson(store, DataStore::class.java)
}

/** The view model of that type that the screen (activity or fragment) holds: ViewModelProvider hands out the same one. */
inline fun <reified T : ViewModel> ViewModelStoreOwner.model(): T = ViewModelProvider(this)[T::class.java]

fun nextStarted(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

fun clearStarted() {
    while (nextStarted() != null) Unit
}
