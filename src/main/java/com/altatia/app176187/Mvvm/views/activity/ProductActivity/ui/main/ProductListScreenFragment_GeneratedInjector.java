package com.altatia.app176187.Mvvm.views.activity.ProductActivity.ui.main;

/**
 * Single method that fills the injected fields of the product list fragment.
 */
public interface ProductListScreenFragment_GeneratedInjector {
  /**
   * Injects the members of {@link ProductListScreenFragment}.
   */
  void injectProductListScreenFragment(ProductListScreenFragment fragment);
}
