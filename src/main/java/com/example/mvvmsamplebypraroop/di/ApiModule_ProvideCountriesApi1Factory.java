package com.example.mvvmsamplebypraroop.di;

import com.altatia.app176187.Mvvm.services.PortalAmsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideCountriesApi1Factory implements Factory<PortalAmsApi> {
  private final ApiModule module;

  public ApiModule_ProvideCountriesApi1Factory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PortalAmsApi get() {
    // Calls the module on every get(); this factory keeps no instance.
    return provideCountriesApi1(module);
  }

  public static ApiModule_ProvideCountriesApi1Factory create(ApiModule module) {
    return new ApiModule_ProvideCountriesApi1Factory(module);
  }

  public static PortalAmsApi provideCountriesApi1(ApiModule instance) {
    // Throws if the module method returns null, so callers never receive a null PortalAmsApi.
    return Preconditions.checkNotNullFromProvides(instance.provideCountriesApi1());
  }
}
