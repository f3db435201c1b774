/*
 * Supplies the social API client to Dagger through the ApiModule it holds; that client sits under
 * the "social/" path and sends no bearer token.
 */
package com.example.mvvmsamplebypraroop.di;

import com.altatia.app176187.Mvvm.services.PortalSocialApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidePortalSocialApiFactory implements Factory<PortalSocialApi> {
  private final ApiModule module;

  public ApiModule_ProvidePortalSocialApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PortalSocialApi get() {
    return providePortalSocialApi(module);
  }

  public static ApiModule_ProvidePortalSocialApiFactory create(ApiModule module) {
    return new ApiModule_ProvidePortalSocialApiFactory(module);
  }

  /**
   * get and a component can both call this static method, so each call builds a new client.
   */
  public static PortalSocialApi providePortalSocialApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePortalSocialApi());
  }
}
