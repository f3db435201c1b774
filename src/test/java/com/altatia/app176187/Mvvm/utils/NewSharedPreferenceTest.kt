/*
 * Checks that a store saved through selectedNewStore survives a second NewSharedPreference.init
 * call and reads back its date format and header colour through the instance property and
 * getInstance(). It also checks that a key never written in this test reads as an empty string,
 * not null.
 */
package com.altatia.app176187.Mvvm.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewSharedPreferenceTest {

    @Test
    fun selectedStoreOutlivesTheInstanceThatStoredIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        NewSharedPreference.init(app)
        // Gson builds a DataStore that has only date_format and
        // theme.base_style.header_primary_color set, so only those two fields are checked.
        NewSharedPreference.getInstance().selectedNewStore = Gson().fromJson(
            """{"date_format":"dd/MM/yyyy","theme":{"base_style":{"header_primary_color":"#123456"}}}""",
            DataStore::class.java
        )

        // Calling init again must keep what the earlier instance stored.
        NewSharedPreference.init(app)

        val store = NewSharedPreference.instance.selectedNewStore!!
        assertEquals("dd/MM/yyyy", store.date_format)
        assertEquals("#123456", store.theme!!.base_style!!.header_primary_color)
        // Constants.defaultFail is never written in this test, so this is the value expected for
        // an unset key.
        assertEquals("", NewSharedPreference.getInstance().getString(Constants.defaultFail))
    }
}
