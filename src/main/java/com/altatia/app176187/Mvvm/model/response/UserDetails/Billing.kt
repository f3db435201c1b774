package com.altatia.app176187.Mvvm.model.response.UserDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The same address shape as Shipping.
 */
data class Billing(

		@field:Expose
		@field:SerializedName("first_name")
		var first_name: Any? = null,

		@field:Expose
		@field:SerializedName("last_name")
		var last_name: Any? = null,

		@field:Expose
		@field:SerializedName("company")
		var company: Any? = null,

		@field:Expose
		@field:SerializedName("address_1")
		var address_1: Any? = null,

		@field:Expose
		@field:SerializedName("address_2")
		var address_2: Any? = null,

		@field:Expose
		@field:SerializedName("city")
		var city: Any? = null,

		@field:Expose
		@field:SerializedName("postcode")
		var postcode: Any? = null,

		@field:Expose
		@field:SerializedName("country")
		var country: Any? = null,

		@field:Expose
		@field:SerializedName("state")
		var state: Any? = null,

		@field:Expose
		@field:SerializedName("email")
		var email: Any? = null,

		@field:Expose
		@field:SerializedName("phone")
		var phone: Any? = null

)
