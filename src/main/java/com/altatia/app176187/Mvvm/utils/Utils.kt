/*
 * Screen height in pixels, read from the activity's display metrics.
 */
package com.altatia.app176187.Mvvm.utils

import android.app.Activity

object Utils {
    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
}
