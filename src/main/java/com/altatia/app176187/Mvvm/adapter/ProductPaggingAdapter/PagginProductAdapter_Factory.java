/*
 * Provides PagginProductAdapter instances to Dagger; the shared factory comes from create, and get
 * builds a new adapter each time through newInstance.
 */
package com.altatia.app176187.Mvvm.adapter.ProductPaggingAdapter;

import dagger.internal.Factory;

public final class PagginProductAdapter_Factory implements Factory<PagginProductAdapter> {
  @Override
  public PagginProductAdapter get() {
    return newInstance();
  }

  public static PagginProductAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PagginProductAdapter newInstance() {
    return new PagginProductAdapter();
  }

  /**
   * INSTANCE is built once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final PagginProductAdapter_Factory INSTANCE = new PagginProductAdapter_Factory();
  }
}
