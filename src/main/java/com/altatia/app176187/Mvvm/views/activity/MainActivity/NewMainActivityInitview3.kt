package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target for a menu icon; a null menu item means the loaded bitmap is ignored.
 */
class NewMainActivityInitview3(private val menuItem: MenuItem?, private val activity: NewMainActivity) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The drawable takes its density from the activity's resources, so the icon is scaled for
        // this screen.
        menuItem?.icon = BitmapDrawable(activity.resources, resource)
    }
}
