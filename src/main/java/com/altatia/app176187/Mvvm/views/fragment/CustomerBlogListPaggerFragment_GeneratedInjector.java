package com.altatia.app176187.Mvvm.views.fragment;

/**
 * Single method that fills the injected fields of the blog list pager fragment.
 */
public interface CustomerBlogListPaggerFragment_GeneratedInjector {
  /**
   * Injects the members of {@link CustomerBlogListPaggerFragment}.
   */
  void injectCustomerBlogListPaggerFragment(CustomerBlogListPaggerFragment fragment);
}
