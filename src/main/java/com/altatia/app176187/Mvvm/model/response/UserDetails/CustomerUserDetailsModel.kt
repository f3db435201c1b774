/*
 * Gson mapping of a customer profile that nests the Billing and Shipping address objects. An
 * absent billing or shipping key leaves that property null rather than an empty address.
 */
package com.altatia.app176187.Mvvm.model.response.UserDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The top-level names and email are typed String, unlike the Any? fields inside Billing.
 */
data class CustomerUserDetailsModel(

		@field:Expose
		@field:SerializedName("id")
		var id: Int? = null,

		@field:Expose
		@field:SerializedName("email")
		var email: String? = null,

		@field:Expose
		@field:SerializedName("first_name")
		var first_name: String? = null,

		@field:Expose
		@field:SerializedName("last_name")
		var last_name: String? = null,

		@field:Expose
		@field:SerializedName("username")
		var username: String? = null,

		@field:Expose
		@field:SerializedName("billing")
		var billing: Billing? = null,

		@field:Expose
		@field:SerializedName("shipping")
		var shipping: Shipping? = null

)
