package com.altatia.app176187.Mvvm.di

import com.altatia.app176187.Mvvm.Data.Network.ApiServiceForPagging
import com.example.mvvmsamplebypraroop.di.ApiModule

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ProductAppModule {

    /** The paging client, on the store API's base URL and headers. */
    @Provides
    fun providesApiService(): ApiServiceForPagging =
        ApiModule().retrofit("").create(ApiServiceForPagging::class.java)
}
