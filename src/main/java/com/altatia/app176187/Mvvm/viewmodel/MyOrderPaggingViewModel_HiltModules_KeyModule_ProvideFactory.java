/*
 * Adapts KeyModule.provide to Dagger's Factory<String>. get and the static provide return the key
 * after a not-null check, and create always returns the same instance.
 */
package com.altatia.app176187.Mvvm.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOrderPaggingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyOrderPaggingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyOrderPaggingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created once, the first time create loads this holder class.
   */
  private static final class InstanceHolder {
    private static final MyOrderPaggingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyOrderPaggingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
