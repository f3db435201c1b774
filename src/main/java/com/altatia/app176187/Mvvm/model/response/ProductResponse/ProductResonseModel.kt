/*
 * Maps one product object of a WooCommerce JSON reply through Gson. @SerializedName ties each
 * property to its JSON key, and @Expose keeps the field when Gson is set to skip unexposed fields.
 * Every property is a nullable var with a null default, so Kotlin emits a no-argument constructor,
 * and a key missing from the JSON leaves its field null. Prices and average_rating stay strings as
 * sent, so a value such as "19.99" must be parsed before any arithmetic. The two Any? fields take
 * whatever JSON type arrives: a number becomes a Double and an object becomes a map.
 */
package com.altatia.app176187.Mvvm.model.response.ProductResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A WooCommerce product; ProductPaggingResonseModel is the same JSON.
 */
data class ProductResonseModel(

		@field:Expose
		@field:SerializedName("id")
		var id: Int? = null,

		@field:Expose
		@field:SerializedName("name")
		var name: String? = null,

		@field:Expose
		@field:SerializedName("type")
		var type: String? = null,

		@field:Expose
		@field:SerializedName("permalink")
		var permalink: String? = null,

		@field:Expose
		@field:SerializedName("sku")
		var sku: String? = null,

		@field:Expose
		@field:SerializedName("description")
		var description: String? = null,

		@field:Expose
		@field:SerializedName("short_description")
		var short_description: String? = null,

		@field:Expose
		@field:SerializedName("price")
		var price: String? = null,

		@field:Expose
		@field:SerializedName("regular_price")
		var regular_price: String? = null,

		@field:Expose
		@field:SerializedName("sale_price")
		var sale_price: String? = null,

		@field:Expose
		@field:SerializedName("on_sale")
		var on_sale: Boolean? = null,

		@field:Expose
		@field:SerializedName("ams_price_to_display")
		var ams_price_to_display: Any? = null,

		@field:Expose
		@field:SerializedName("ams_product_discount_percentage")
		var ams_product_discount_percentage: Any? = null,

		@field:Expose
		@field:SerializedName("tax_status")
		var tax_status: String? = null,

		@field:Expose
		@field:SerializedName("manage_stock")
		var manage_stock: Boolean? = null,

		@field:Expose
		@field:SerializedName("stock_quantity")
		var stock_quantity: Int? = null,

		@field:Expose
		@field:SerializedName("stock_status")
		var stock_status: String? = null,

		@field:Expose
		@field:SerializedName("backorders")
		var backorders: String? = null,

		@field:Expose
		@field:SerializedName("average_rating")
		var average_rating: String? = null,

		@field:Expose
		@field:SerializedName("rating_count")
		var rating_count: Int? = null,

		@field:Expose
		@field:SerializedName("related_ids")
		var related_ids: List<Int>? = null,

		@field:Expose
		@field:SerializedName("images")
		var images: List<Images>? = null,

		@field:Expose
		@field:SerializedName("attributes")
		var attributes: List<Attributes>? = null

) {
	// Holds only the image URL under "src", and Gson skips any other keys of an image object. An
	// empty images list and a missing one, which is null, are different states that callers must
	// check separately.
	data class Images(

			@field:Expose
			@field:SerializedName("src")
			var src: String? = null

	)

	/**
	 * A product's attribute has its options; a variation's attribute has the option it stands for.
	 */
	data class Attributes(

			@field:Expose
			@field:SerializedName("name")
			var name: String? = null,

			@field:Expose
			@field:SerializedName("options")
			var options: List<String>? = null,

			@field:Expose
			@field:SerializedName("option")
			var option: String? = null

	)
}
