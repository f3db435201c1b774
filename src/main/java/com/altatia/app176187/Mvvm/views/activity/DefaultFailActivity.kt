package com.altatia.app176187.Mvvm.views.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.altatia.app176187.R

/** Tells the user that the store setup could not be loaded. */
class DefaultFailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default_fail)
    }
}
