/*
 * Dagger factory exposing the ApiServiceForPagging that ProductAppModule.INSTANCE builds; it takes
 * no inputs, so create hands out one shared factory instance.
 */
package com.altatia.app176187.Mvvm.di;

import com.altatia.app176187.Mvvm.Data.Network.ApiServiceForPagging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductAppModule_ProvidesApiServiceFactory implements Factory<ApiServiceForPagging> {
  @Override
  public ApiServiceForPagging get() {
    return providesApiService();
  }

  public static ProductAppModule_ProvidesApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiServiceForPagging providesApiService() {
    // A null returned by the module method throws here instead of reaching the classes that depend
    // on it.
    return Preconditions.checkNotNullFromProvides(ProductAppModule.INSTANCE.providesApiService());
  }

  private static final class InstanceHolder {
    private static final ProductAppModule_ProvidesApiServiceFactory INSTANCE = new ProductAppModule_ProvidesApiServiceFactory();
  }
}
