/*
 * Registers BlogPaggingViewModel with Hilt through two modules: KeyModule adds its class name to a
 * String set, and BindsModule maps the same name to the instance in a ViewModel map.
 */
package com.altatia.app176187.Mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BlogPaggingViewModel_HiltModules {
  private BlogPaggingViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey below character for character, or the key set and the map
      // disagree.
      return "com.altatia.app176187.Mvvm.viewmodel.BlogPaggingViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey(
        "com.altatia.app176187.Mvvm.viewmodel.BlogPaggingViewModel"
    )
    public abstract ViewModel binds(BlogPaggingViewModel vm);
  }
}
