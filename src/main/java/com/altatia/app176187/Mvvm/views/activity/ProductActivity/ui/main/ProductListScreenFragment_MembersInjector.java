/*
 * Fills the pagginProductAdapter field of an existing ProductListScreenFragment through Dagger's
 * MembersInjector: a stored Provider supplies the adapter, and a static setter writes it straight
 * into the field, which must stay non-private in this package for the assignment to compile.
 */
package com.altatia.app176187.Mvvm.views.activity.ProductActivity.ui.main;

import com.altatia.app176187.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListScreenFragment_MembersInjector implements MembersInjector<ProductListScreenFragment> {
  private final Provider<PagginProductAdapter> pagginProductAdapterProvider;

  public ProductListScreenFragment_MembersInjector(
      Provider<PagginProductAdapter> pagginProductAdapterProvider) {
    this.pagginProductAdapterProvider = pagginProductAdapterProvider;
  }

  public static MembersInjector<ProductListScreenFragment> create(
      Provider<PagginProductAdapter> pagginProductAdapterProvider) {
    return new ProductListScreenFragment_MembersInjector(pagginProductAdapterProvider);
  }

  @Override
  public void injectMembers(ProductListScreenFragment instance) {
    // Each call makes one get() on the Provider, so injecting twice asks it twice; a null instance
    // fails with NullPointerException in the setter, after get() has run.
    injectPagginProductAdapter(instance, pagginProductAdapterProvider.get());
  }

  public static void injectPagginProductAdapter(ProductListScreenFragment instance,
      PagginProductAdapter pagginProductAdapter) {
    instance.pagginProductAdapter = pagginProductAdapter;
  }
}
