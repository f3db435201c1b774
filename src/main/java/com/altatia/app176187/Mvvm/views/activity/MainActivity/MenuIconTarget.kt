/*
 * Shows a bitmap loaded by Glide as a menu item's icon, wrapped in a BitmapDrawable built with the
 * activity's resources.
 */
package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class MenuIconTarget(private val menuItem: MenuItem?, private val activity: NewMainActivity) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A null menuItem makes this call a no-op.
        menuItem?.icon = BitmapDrawable(activity.resources, resource)
    }
}
