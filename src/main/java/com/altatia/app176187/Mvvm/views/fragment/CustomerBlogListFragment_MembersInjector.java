/*
 * Assigns a PagginPostAdapter to the paggingPostAdapter field of a CustomerBlogListFragment: the
 * Provider given at construction is asked for the adapter on each injectMembers call, and the
 * static setter stores the result directly in the field.
 */
package com.altatia.app176187.Mvvm.views.fragment;

import com.altatia.app176187.Mvvm.adapter.PostAdapter.PagginPostAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerBlogListFragment_MembersInjector implements MembersInjector<CustomerBlogListFragment> {
  private final Provider<PagginPostAdapter> paggingPostAdapterProvider;

  public CustomerBlogListFragment_MembersInjector(
      Provider<PagginPostAdapter> paggingPostAdapterProvider) {
    this.paggingPostAdapterProvider = paggingPostAdapterProvider;
  }

  public static MembersInjector<CustomerBlogListFragment> create(
      Provider<PagginPostAdapter> paggingPostAdapterProvider) {
    return new CustomerBlogListFragment_MembersInjector(paggingPostAdapterProvider);
  }

  @Override
  public void injectMembers(CustomerBlogListFragment instance) {
    injectPaggingPostAdapter(instance, paggingPostAdapterProvider.get());
  }

  /**
   * Can be called on its own with an adapter already in hand, skipping the Provider; it overwrites
   * whatever adapter the field held before.
   */
  public static void injectPaggingPostAdapter(CustomerBlogListFragment instance,
      PagginPostAdapter paggingPostAdapter) {
    instance.paggingPostAdapter = paggingPostAdapter;
  }
}
