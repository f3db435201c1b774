/*
 * Checks email format against the platform pattern and hides the keyboard using the focused view's
 * window.
 */
package com.altatia.app176187.Mvvm.utils

import android.app.Activity
import android.content.Context
import android.util.Patterns
import android.view.inputmethod.InputMethodManager

object UtilsValidation {
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token, so the method returns without hiding
        // anything.
        val view = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
