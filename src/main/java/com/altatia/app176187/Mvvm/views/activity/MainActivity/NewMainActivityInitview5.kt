package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that sets the loaded bitmap as a menu item's icon, skipping a null item.
 */
class NewMainActivityInitview5(private val menuItem: MenuItem?, private val activity: NewMainActivity) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The activity's resources set the drawable's density, so the icon renders at the right
        // size.
        menuItem?.icon = BitmapDrawable(activity.resources, resource)
    }
}
