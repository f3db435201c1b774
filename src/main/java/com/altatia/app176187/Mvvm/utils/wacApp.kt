package com.altatia.app176187.Mvvm.utils

import com.example.mvvmsamplebypraroop.di.ApiModule
import com.google.firebase.FirebaseApp

import dagger.hilt.android.HiltAndroidApp

/**
 * The Application. At start it hands its context to the API clients (the base URL setting) and
 * to NewSharedPreference, and starts Firebase from the options that ship with the app
 * (values/config.xml), so Firebase.messaging works.
 */
@HiltAndroidApp
class wacApp : Hilt_wacApp() {
    override fun onCreate() {
        super.onCreate()
        ApiModule.appContext = applicationContext
        NewSharedPreference.init(this)
        FirebaseApp.initializeApp(this)
    }
}
