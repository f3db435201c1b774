/*
 * Loads images into an ImageView with Glide and a spinning placeholder, and gives Java callers
 * plain-function forms of both extensions under their own JVM names.
 */
package com.altatia.app176187.Mvvm.utils

import android.content.Context
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide

/** Loads the image at url with Glide, showing a spinner until it arrives. */
fun ImageView.loadImage(url: String?) {
    Glide.with(context).load(url).placeholder(context.getProgressDrawable()).into(this)
}

@JvmName("loadImageInto")
fun loadImage(view: ImageView, url: String?) = view.loadImage(url)

/**
 * Each call builds and starts a new spinner, so each load gets its own placeholder.
 */
fun Context.getProgressDrawable(): CircularProgressDrawable = CircularProgressDrawable(this).apply {
    strokeWidth = 5f
    centerRadius = 30f
    start()
}

@JvmName("getProgressDrawableOf")
fun getProgressDrawable(context: Context): CircularProgressDrawable = context.getProgressDrawable()
