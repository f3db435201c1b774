package com.altatia.app176187

import com.altatia.app176187.blog.texts
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.altatia.app176187.Mvvm.views.activity.MainActivity.NewMainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
 * The app's start, as README's start command runs it: the stub server on this machine and the start
 * activity under Robolectric. Prints the texts the first screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val server = StubServer.start(8390)
        try {
            val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
            val deadline = System.currentTimeMillis() + 20000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                val nav = activity.findViewById<BottomNavigationView>(R.id.navigation)
                if (nav.menu.findItem(R.id.action_home).isVisible && texts(activity.window.decorView).size > 8) break
                Thread.sleep(200)
            }
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            println("== First screen texts ==")
            texts(root).forEach { println(it) }
            val nav = activity.findViewById<BottomNavigationView>(R.id.navigation)
            println("== Bottom tabs ==")
            for (i in 0 until nav.menu.size()) {
                val item = nav.menu.getItem(i)
                if (item.isVisible) println(item.title)
            }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== Screenshot: target/start.png ==")
        } finally {
            server.stop()
        }
    }
}
