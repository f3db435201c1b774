/*
 * Supplies the portal API client to Dagger through the ApiModule instance it holds; that client
 * sends the token stored under the portal token key.
 */
package com.example.mvvmsamplebypraroop.di;

import com.altatia.app176187.Mvvm.services.PortalAmsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidePortalAmsApiFactory implements Factory<PortalAmsApi> {
  private final ApiModule module;

  public ApiModule_ProvidePortalAmsApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PortalAmsApi get() {
    return providePortalAmsApi(module);
  }

  public static ApiModule_ProvidePortalAmsApiFactory create(ApiModule module) {
    return new ApiModule_ProvidePortalAmsApiFactory(module);
  }

  public static PortalAmsApi providePortalAmsApi(ApiModule instance) {
    // If the module returns null, this throws instead of passing the null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePortalAmsApi());
  }
}
