package com.altatia.app176187.Mvvm.views.fragment;

/**
 * Single method that fills both adapter fields of the post type fragment.
 */
public interface CustomerPostTypeFregment_GeneratedInjector {
  /**
   * Injects the members of {@link CustomerPostTypeFregment}.
   */
  void injectCustomerPostTypeFregment(CustomerPostTypeFregment fragment);
}
