/*
 * Injects two adapters into a CustomerBlogPaggereFregment, a PagginPostAdapter into
 * paggingPostAdapter and a PagginProductAdapter into pagginProductAdapter. The constructor stores
 * one Provider for each, injectMembers asks both for a value, and two static setters write the
 * fields directly, so both fields must be non-private in this package.
 */
package com.altatia.app176187.Mvvm.views.fragment;

import com.altatia.app176187.Mvvm.adapter.PostAdapter.PagginPostAdapter;
import com.altatia.app176187.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerBlogPaggereFregment_MembersInjector implements MembersInjector<CustomerBlogPaggereFregment> {
  private final Provider<PagginPostAdapter> paggingPostAdapterProvider;

  private final Provider<PagginProductAdapter> pagginProductAdapterProvider;

  public CustomerBlogPaggereFregment_MembersInjector(
      Provider<PagginPostAdapter> paggingPostAdapterProvider,
      Provider<PagginProductAdapter> pagginProductAdapterProvider) {
    this.paggingPostAdapterProvider = paggingPostAdapterProvider;
    this.pagginProductAdapterProvider = pagginProductAdapterProvider;
  }

  /**
   * The two Providers differ only by type argument, so passing them in swapped order fails to
   * compile instead of mixing up the adapters.
   */
  public static MembersInjector<CustomerBlogPaggereFregment> create(
      Provider<PagginPostAdapter> paggingPostAdapterProvider,
      Provider<PagginProductAdapter> pagginProductAdapterProvider) {
    return new CustomerBlogPaggereFregment_MembersInjector(paggingPostAdapterProvider, pagginProductAdapterProvider);
  }

  @Override
  public void injectMembers(CustomerBlogPaggereFregment instance) {
    // The post adapter is fetched and assigned before the product Provider is asked; if that
    // second get() throws, the fragment keeps the new post adapter but no new product adapter.
    injectPaggingPostAdapter(instance, paggingPostAdapterProvider.get());
    injectPagginProductAdapter(instance, pagginProductAdapterProvider.get());
  }

  public static void injectPaggingPostAdapter(CustomerBlogPaggereFregment instance,
      PagginPostAdapter paggingPostAdapter) {
    instance.paggingPostAdapter = paggingPostAdapter;
  }

  public static void injectPagginProductAdapter(CustomerBlogPaggereFregment instance,
      PagginProductAdapter pagginProductAdapter) {
    instance.pagginProductAdapter = pagginProductAdapter;
  }
}
