/*
 * Dagger factory for MyOrderListPageAdapter: get and newInstance each build a new adapter with no
 * arguments, so nothing is cached.
 */
package com.altatia.app176187.Mvvm.adapter.MyOrders;

import dagger.internal.Factory;

public final class MyOrderListPageAdapter_Factory implements Factory<MyOrderListPageAdapter> {
  @Override
  public MyOrderListPageAdapter get() {
    return newInstance();
  }

  public static MyOrderListPageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyOrderListPageAdapter newInstance() {
    return new MyOrderListPageAdapter();
  }

  /**
   * Holder class delays building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final MyOrderListPageAdapter_Factory INSTANCE = new MyOrderListPageAdapter_Factory();
  }
}
