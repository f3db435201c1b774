/*
 * One line of an order: the product id, name, quantity, a price read as a Double, an
 * ams_order_thumbnail image string, and a list of meta_data entries. Each MetaData pairs a
 * display_key with a display_value, so a line's chosen attributes can be looked up by key.
 */
package com.altatia.app176187.Mvvm.model.response.CustomerMyOrders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Line_itemss(

		@field:Expose
		@field:SerializedName("product_id")
		var product_id: Int? = null,

		@field:Expose
		@field:SerializedName("name")
		var name: String? = null,

		@field:Expose
		@field:SerializedName("quantity")
		var quantity: Int? = null,

		@field:Expose
		@field:SerializedName("price")
		var price: Double? = null,

		@field:Expose
		@field:SerializedName("ams_order_thumbnail")
		var ams_order_thumbnail: String? = null,

		@field:Expose
		@field:SerializedName("meta_data")
		var meta_data: List<MetaData>? = null

) {
	/**
	 * display_value is Any?, because a meta value may arrive as text, a number or nested JSON.
	 */
	data class MetaData(

			@field:Expose
			@field:SerializedName("display_key")
			var display_key: String? = null,

			@field:Expose
			@field:SerializedName("display_value")
			var display_value: Any? = null

	)

}
