package com.altatia.app176187.Mvvm.views.fragment;

/**
 * Single method that fills the injected fields of the my orders fragment.
 */
public interface CustomerMyOrdersFragment_GeneratedInjector {
  /**
   * Injects the members of {@link CustomerMyOrdersFragment}.
   */
  void injectCustomerMyOrdersFragment(CustomerMyOrdersFragment fragment);
}
