/*
 * A Dagger component built from ApiModule that can inject into AmsServices and PortalAmsServices
 * instances.
 */
package com.example.mvvmsamplebypraroop.di

import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.services.PortalAmsServices

import dagger.Component

@Component(modules = [ApiModule::class])
interface ApiComponent {
    fun inject(amsServices: AmsServices)

    fun injects(portalAmsServices: PortalAmsServices)
}
