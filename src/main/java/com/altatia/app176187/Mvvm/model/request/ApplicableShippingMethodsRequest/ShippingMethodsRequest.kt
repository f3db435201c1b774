package com.altatia.app176187.Mvvm.model.request.ApplicableShippingMethodsRequest

import com.google.gson.JsonArray
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShippingMethodsRequest(

		@field:Expose
		@field:SerializedName("country")
		var country: String? = null,

		@field:Expose
		@field:SerializedName("state")
		var state: String? = null,

		@field:Expose
		@field:SerializedName("postcode")
		var postcode: String? = null,

		/** The cart, as CustomerCartFragment.lineItems gives it: methods with a minimum follow its total. */
		@field:Expose
		@field:SerializedName("line_items")
		var line_items: JsonArray? = null

)
