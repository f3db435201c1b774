/*
 * Supplies the store API client to Dagger by handing each request to the ApiModule instance it
 * holds.
 */
package com.example.mvvmsamplebypraroop.di;

import com.altatia.app176187.Mvvm.services.AmsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideAmsApiFactory implements Factory<AmsApi> {
  private final ApiModule module;

  public ApiModule_ProvideAmsApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public AmsApi get() {
    // Nothing is cached here: each call runs provideAmsApi again, so every get builds a fresh
    // Retrofit client.
    return provideAmsApi(module);
  }

  public static ApiModule_ProvideAmsApiFactory create(ApiModule module) {
    return new ApiModule_ProvideAmsApiFactory(module);
  }

  public static AmsApi provideAmsApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAmsApi());
  }
}
