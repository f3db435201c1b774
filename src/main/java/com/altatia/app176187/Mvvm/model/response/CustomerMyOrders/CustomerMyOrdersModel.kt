package com.altatia.app176187.Mvvm.model.response.CustomerMyOrders

/** A WooCommerce order as the Rx calls return it: the same JSON as the paging item. */
typealias CustomerMyOrdersModel = CustomerMyOrdersPaggerModel
