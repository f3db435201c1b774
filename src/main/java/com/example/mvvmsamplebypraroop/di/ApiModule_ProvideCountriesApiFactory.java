package com.example.mvvmsamplebypraroop.di;

import com.altatia.app176187.Mvvm.services.AmsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideCountriesApiFactory implements Factory<AmsApi> {
  private final ApiModule module;

  public ApiModule_ProvideCountriesApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public AmsApi get() {
    // No caching here; every get() asks the module again.
    return provideCountriesApi(module);
  }

  public static ApiModule_ProvideCountriesApiFactory create(ApiModule module) {
    return new ApiModule_ProvideCountriesApiFactory(module);
  }

  public static AmsApi provideCountriesApi(ApiModule instance) {
    // Throws if the module method returns null, so a null AmsApi never reaches an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideCountriesApi());
  }
}
