package com.example.mvvmsamplebypraroop.di;

import com.altatia.app176187.Mvvm.services.PortalSocialApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGoogleApi1Factory implements Factory<PortalSocialApi> {
  private final ApiModule module;

  public ApiModule_ProvideGoogleApi1Factory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PortalSocialApi get() {
    // Calls the module on every get(); this factory keeps no instance.
    return provideGoogleApi1(module);
  }

  public static ApiModule_ProvideGoogleApi1Factory create(ApiModule module) {
    return new ApiModule_ProvideGoogleApi1Factory(module);
  }

  public static PortalSocialApi provideGoogleApi1(ApiModule instance) {
    // Throws if the module method returns null, so callers never receive a null PortalSocialApi.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleApi1());
  }
}
