package com.altatia.app176187.Mvvm.views.fragment;

/**
 * Single method that fills both adapter fields of this blog pager fragment.
 */
public interface CustomerBlogPaggereFregment_GeneratedInjector {
  /**
   * Injects the members of {@link CustomerBlogPaggereFregment}.
   */
  void injectCustomerBlogPaggereFregment(CustomerBlogPaggereFregment fragment);
}
