/*
 * Supplies PagginPostAdapterForBlog to Dagger; create returns one lazily built shared factory,
 * while each get call constructs a new, separate adapter.
 */
package com.altatia.app176187.Mvvm.adapter.PostAdapter;

import dagger.internal.Factory;

public final class PagginPostAdapterForBlog_Factory implements Factory<PagginPostAdapterForBlog> {
  @Override
  public PagginPostAdapterForBlog get() {
    return newInstance();
  }

  public static PagginPostAdapterForBlog_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Only construction point; get delegates here, so both paths build adapters the same way.
   */
  public static PagginPostAdapterForBlog newInstance() {
    return new PagginPostAdapterForBlog();
  }

  private static final class InstanceHolder {
    private static final PagginPostAdapterForBlog_Factory INSTANCE = new PagginPostAdapterForBlog_Factory();
  }
}
