package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that puts a loaded bitmap on a menu item; nothing happens when the item is null.
 */
class NewMainActivityInitview4(private val menuItem: MenuItem?, private val activity: NewMainActivity) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The drawable takes its density from the activity's resources, so the icon size matches
        // the screen.
        menuItem?.icon = BitmapDrawable(activity.resources, resource)
    }
}
