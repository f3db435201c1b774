/*
 * Dagger factory for PagginPostAdapter with no dependencies: the factory itself is a lazily
 * created singleton, but every get returns a new adapter.
 */
package com.altatia.app176187.Mvvm.adapter.PostAdapter;

import dagger.internal.Factory;

public final class PagginPostAdapter_Factory implements Factory<PagginPostAdapter> {
  @Override
  public PagginPostAdapter get() {
    return newInstance();
  }

  public static PagginPostAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PagginPostAdapter newInstance() {
    return new PagginPostAdapter();
  }

  private static final class InstanceHolder {
    private static final PagginPostAdapter_Factory INSTANCE = new PagginPostAdapter_Factory();
  }
}
