/*
 * Request body for editing a profile: first and last name, billing and shipping addresses, and
 * meta_data as a list of strings. The addresses use the same Billing and Shipping types as the
 * user-details response, so a fetched address can be sent back unchanged.
 */
package com.altatia.app176187.Mvvm.model.request.EditProfile

import com.altatia.app176187.Mvvm.model.response.UserDetails.Billing
import com.altatia.app176187.Mvvm.model.response.UserDetails.Shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerEditProfileRequest(

		@field:Expose
		@field:SerializedName("first_name")
		var first_name: String? = null,

		@field:Expose
		@field:SerializedName("last_name")
		var last_name: String? = null,

		@field:Expose
		@field:SerializedName("billing")
		var billing: Billing? = null,

		@field:Expose
		@field:SerializedName("shipping")
		var shipping: Shipping? = null,

		@field:Expose
		@field:SerializedName("meta_data")
		var meta_data: ArrayList<String>? = null

)
