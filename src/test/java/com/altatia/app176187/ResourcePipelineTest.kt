package com.altatia.app176187

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The resources that aapt v1 builds from the app and the library AARs load and style real widgets. */
@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {
    @Test
    fun materialWidgetInflatesWithTheAppTheme() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val navigation = BottomNavigationView(context)
        navigation.menu.add("Home")
        assertEquals(1, navigation.menu.size())
        assertEquals("Altatia Store", context.getString(R.string.app_name))
    }
}
