/*
 * Runs the app's start under Robolectric against a stub server on port 8390. The launch intent
 * comes from the package manager, so the test follows whichever activity the manifest marks as
 * launcher rather than naming one. After setup() the main looper is drained so posted work
 * finishes before the screen is read. The screen's texts are then printed, the decor view is drawn
 * into a bitmap and saved, and the first text must be the portal_sign_in string. The server is
 * stopped in a finally block, so it is shut down even when a step or the assertion fails.
 */
package com.altatia.app176187

import com.altatia.app176187.blog.texts
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start, as README's start command runs it: the stub server on this machine and, under Robolectric,
 * the activity the package manager resolves as the manifest's launcher. Prints the texts the first screen
 * shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val server = StubServer.start(8390)
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // The !! fails the test at once if the package declares no launcher activity.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(launch.component!!.className) as Class<Activity>
            // setup() takes the activity through create, start, resume and visible, as a real
            // launch would, and the launch intent is passed so it sees the same extras.
            val activity = Robolectric.buildActivity(type, launch).setup().get()
            // Drains queued main-looper tasks so that work posted during start has run before any
            // text is read.
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            println("== Launcher activity: ${type.name} ==")
            println("== First screen texts ==")
            texts(root).forEach { println(it) }
            // createBitmap throws on a zero width or height, so the decor view must already be
            // laid out by this point; its size follows from the w360dp-h640dp-xhdpi qualifiers.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // mkdirs returns false without throwing when target already exists, so reruns do not
            // fail here.
            File("target").mkdirs()
            FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== Screenshot: target/start.png ==")
            // texts(root) is read again after drawing, and its first entry must equal the
            // portal_sign_in string resource.
            assertEquals(app.getString(R.string.portal_sign_in), texts(root).first())
        } finally {
            server.stop()
        }
    }
}
