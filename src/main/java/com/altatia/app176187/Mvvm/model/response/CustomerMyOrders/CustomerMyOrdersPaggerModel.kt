package com.altatia.app176187.Mvvm.model.response.CustomerMyOrders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A WooCommerce order, the paging item; CustomerMyOrdersModel is the same JSON.
 */
data class CustomerMyOrdersPaggerModel(

		@field:Expose
		@field:SerializedName("id")
		var id: Int? = null,

		@field:Expose
		@field:SerializedName("status")
		var status: String? = null,

		@field:Expose
		@field:SerializedName("total")
		var total: String = "",

		@field:Expose
		@field:SerializedName("order_key")
		var order_key: String? = null,

		@field:Expose
		@field:SerializedName("date_created")
		var date_created: String? = null,

		@field:Expose
		@field:SerializedName("line_items")
		var line_items: List<Line_itemss>? = null

)
