/*
 * Checks how Helper normalises colours and formats dates.
 */
package com.altatia.app176187.Utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.Locale

class HelperTest {

    @Test
    fun colorcodeverifyWidensShortColoursAndReplacesBadOnesWithBlack() {
        // A three-digit colour doubles each digit, a missing '#' is added, and anything
        // unreadable, null included, becomes #000000.
        assertEquals("#aabbcc", Helper.colorcodeverify("#abc"))
        assertEquals("#1565C0", Helper.colorcodeverify("1565C0"))
        assertEquals("#000000", Helper.colorcodeverify("blue-ish"))
        assertEquals("#000000", Helper.colorcodeverify(null))
    }

    @Test
    fun exactDateFormatUsesTheStorePatternAndFailsSoCallersFallBack() {
        val saved = Locale.getDefault()
        // The locale is pinned to US so the month abbreviation is always Mar, and the finally
        // block restores it so later tests keep their locale.
        Locale.setDefault(Locale.US)
        try {
            assertEquals("05/03/2024", Helper.exactDateFormat("dd/MM/yyyy", "2024-03-05 10:20:30"))
            // A pattern it cannot use, or a null one, throws instead of returning a guess, which
            // leaves callers to catch and fall back.
            assertThrows(Exception::class.java) { Helper.exactDateFormat("F j, Y", "2024-03-05 10:20:30") }
            assertThrows(Exception::class.java) { Helper.exactDateFormat(null, "2024-03-05 10:20:30") }
            assertEquals("05 Mar 2024", Helper.ChangeDateToString("2024-03-05 10:20:30"))
            // Input that is not a date comes back unchanged.
            assertEquals("soon", Helper.ChangeDateToString("soon"))
        } finally {
            Locale.setDefault(saved)
        }
    }
}
