package com.altatia.app176187.Mvvm.adapter.MyOrders

/**
 * The order list before paging; only a field type in CustomerMyOrdersFragment, which lists
 * orders with MyOrderListPageAdapter.
 */
class CustomerMyOrdersListAdapter
