package com.altatia.app176187.Mvvm.adapter.MyOrders

/**
 * The order list from before paging; MyOrderListPageAdapter shows the orders now.
 * CustomerMyOrdersFragment only keeps an unused field of this type.
 */
class CustomerMyOrdersListAdapter
