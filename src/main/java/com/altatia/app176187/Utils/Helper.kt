package com.altatia.app176187.Utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import java.text.SimpleDateFormat
import java.util.Locale

object Helper {

    private const val DEFAULT_COLOR = "#000000"
    private const val SERVER_DATE = "yyyy-MM-dd HH:mm:ss"

    /**
     * Gives a colour that Color.parseColor accepts: "#abc" becomes "#aabbcc", a missing "#" is
     * added, and anything else that is not #RRGGBB or #AARRGGBB becomes black.
     */
    fun colorcodeverify(color: String?): String {
        var code = color?.trim().orEmpty()
        if (code.isEmpty()) return DEFAULT_COLOR
        if (!code.startsWith("#")) code = "#$code"
        if (code.length == 4) code = "#" + code.substring(1).map { "$it$it" }.joinToString("")
        return if (Regex("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})").matches(code)) code else DEFAULT_COLOR
    }

    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Formats a "yyyy-MM-dd HH:mm:ss" date with the store's pattern; throws on a null or bad pattern. */
    fun exactDateFormat(dateFormat: String?, date: String): String {
        val parsed = SimpleDateFormat(SERVER_DATE, Locale.US).parse(date)!!
        return SimpleDateFormat(dateFormat!!, Locale.getDefault()).format(parsed)
    }

    /** The fallback date text, e.g. "05 Mar 2024"; a date it cannot read is returned as it is. */
    fun ChangeDateToString(date: String): String {
        return try {
            val parsed = SimpleDateFormat(SERVER_DATE, Locale.US).parse(date)!!
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(parsed)
        } catch (e: Exception) {
            date
        }
    }

    fun closeKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
