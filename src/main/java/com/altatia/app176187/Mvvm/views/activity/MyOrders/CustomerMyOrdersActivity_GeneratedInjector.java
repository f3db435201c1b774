package com.altatia.app176187.Mvvm.views.activity.MyOrders;

/**
 * Single method that fills the injected fields of the my orders activity.
 */
public interface CustomerMyOrdersActivity_GeneratedInjector {
  /**
   * Injects the members of {@link CustomerMyOrdersActivity}.
   */
  void injectCustomerMyOrdersActivity(CustomerMyOrdersActivity activity);
}
