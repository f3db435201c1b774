package com.example.mvvmsamplebypraroop.di

import android.content.Context

import com.altatia.app176187.Mvvm.services.AmsApi
import com.altatia.app176187.Mvvm.services.PortalAmsApi
import com.altatia.app176187.Mvvm.services.PortalSocialApi
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.PortalActivity.PortalSignInActivity
import com.altatia.app176187.Mvvm.views.fragment.CustomerSigninFragment
import com.altatia.app176187.R

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The three API clients. All share one base URL, the string resource api_base_url: the store API
 * sits at it, the portal API under "portal/" and the social API under "social/".
 */
@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    @Provides
    fun provideAmsApi(): AmsApi = retrofit("").create(AmsApi::class.java)

    @Provides
    fun providePortalAmsApi(): PortalAmsApi =
        retrofit("portal/", PortalSignInActivity.PORTAL_TOKEN).create(PortalAmsApi::class.java)

    @Provides
    fun providePortalSocialApi(): PortalSocialApi = retrofit("social/", null).create(PortalSocialApi::class.java)

    /** [tokenKey]: the preference holding the token of whom the calls are for; null sends none. */
    fun retrofit(path: String, tokenKey: String? = CustomerSigninFragment.CUSTOMER_TOKEN): Retrofit = Retrofit.Builder()
        .baseUrl(appContext.getString(R.string.api_base_url) + path)
        .client(client(tokenKey))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Sends the headers of ProductListService on every request, read from the stored client id,
     * secret and version when the request is made, and the stored token under [tokenKey] as
     * Authorization: Bearer; a header a call sets itself is kept.
     */
    private fun client(tokenKey: String?): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            val prefs = NewSharedPreference.getInstance()
            val headers = mapOf(
                "Content-Type" to "application/json",
                "Accept" to "application/json",
                "AmsClientID" to prefs.getString(Constants.AMS_CLIENT_ID),
                "AmsClientSecret" to prefs.getString(Constants.AMS_CLIENT_SECRET),
                "X-App-Device-Type" to "Android",
                "X-App-Ver" to prefs.getString(Constants.VERSIONNAME),
                "X-App-Code-Ver" to Constants.APP_CODE_VERSION
            )
            val builder = request.newBuilder()
            for ((name, value) in headers) {
                if (request.header(name) == null) builder.header(name, value)
            }
            val token = if (tokenKey == null) "" else prefs.getString(tokenKey)
            if (token.isNotEmpty() && request.header("Authorization") == null) builder.header("Authorization", "Bearer $token")
            chain.proceed(builder.build())
        }
        .build()

    companion object {
        /** The Application context; wacApp sets it at start. */
        lateinit var appContext: Context
    }
}
