/*
 * Places a MyOrderListPageAdapter into the myOrderListPageAdapter field of a
 * CustomerMyOrdersFragment: injectMembers takes the adapter from the Provider stored at
 * construction and passes it to the static setter, which assigns the field directly.
 */
package com.altatia.app176187.Mvvm.views.fragment;

import com.altatia.app176187.Mvvm.adapter.MyOrders.MyOrderListPageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerMyOrdersFragment_MembersInjector implements MembersInjector<CustomerMyOrdersFragment> {
  private final Provider<MyOrderListPageAdapter> myOrderListPageAdapterProvider;

  public CustomerMyOrdersFragment_MembersInjector(
      Provider<MyOrderListPageAdapter> myOrderListPageAdapterProvider) {
    this.myOrderListPageAdapterProvider = myOrderListPageAdapterProvider;
  }

  public static MembersInjector<CustomerMyOrdersFragment> create(
      Provider<MyOrderListPageAdapter> myOrderListPageAdapterProvider) {
    return new CustomerMyOrdersFragment_MembersInjector(myOrderListPageAdapterProvider);
  }

  @Override
  public void injectMembers(CustomerMyOrdersFragment instance) {
    // The Provider is read only here, once per call, so each injection gets whatever that single
    // get() returns.
    injectMyOrderListPageAdapter(instance, myOrderListPageAdapterProvider.get());
  }

  public static void injectMyOrderListPageAdapter(CustomerMyOrdersFragment instance,
      MyOrderListPageAdapter myOrderListPageAdapter) {
    instance.myOrderListPageAdapter = myOrderListPageAdapter;
  }
}
