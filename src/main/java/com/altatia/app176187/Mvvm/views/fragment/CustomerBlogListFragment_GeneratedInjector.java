package com.altatia.app176187.Mvvm.views.fragment;

/**
 * Single method that fills the injected fields of the blog list fragment.
 */
public interface CustomerBlogListFragment_GeneratedInjector {
  /**
   * Injects the members of {@link CustomerBlogListFragment}.
   */
  void injectCustomerBlogListFragment(CustomerBlogListFragment fragment);
}
