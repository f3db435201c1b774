package com.altatia.app176187.Mvvm.utils

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

/** Shown when there is no connection; "Try again" returns to the caller once it is back. */
class NoInternetActivityNew : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_internet_new)
        findViewById<Button>(R.id.noInternetRetry)?.setOnClickListener {
            if (Helper.isConnected(this)) finish()
        }
    }
}
