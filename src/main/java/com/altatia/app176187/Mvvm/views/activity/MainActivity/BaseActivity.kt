package com.altatia.app176187.Mvvm.views.activity.MainActivity

import androidx.appcompat.app.AppCompatActivity

/**
 * The supertype of Hilt_NewMainActivity; it adds nothing to AppCompatActivity.
 */
open class BaseActivity : AppCompatActivity()
