package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that sets the loaded bitmap as the icon of the given menu item, if any.
 */
class NewMainActivityInitview2(private val menuItem: MenuItem?, private val activity: NewMainActivity) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The drawable is built from the activity's resources, so its density matches the current
        // display.
        menuItem?.icon = BitmapDrawable(activity.resources, resource)
    }
}
