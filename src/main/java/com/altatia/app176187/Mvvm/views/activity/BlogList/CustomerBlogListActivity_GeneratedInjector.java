package com.altatia.app176187.Mvvm.views.activity.BlogList;

/**
 * Single method that fills the injected fields of the blog list activity.
 */
public interface CustomerBlogListActivity_GeneratedInjector {
  /**
   * Injects the members of {@link CustomerBlogListActivity}.
   */
  void injectCustomerBlogListActivity(CustomerBlogListActivity activity);
}
