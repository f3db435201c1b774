package com.altatia.app176187.Mvvm.views.activity.ProductActivity;

/**
 * Single method that fills the injected fields of the product list activity.
 */
public interface ProductListScreen_GeneratedInjector {
  /**
   * Injects the members of {@link ProductListScreen}.
   */
  void injectProductListScreen(ProductListScreen activity);
}
