/*
 * Request body for creating a customer account with name, email, phone and password, or through a
 * social account with register_type, social_id and social_access_token. All fields are nullable
 * with null defaults, so callers should pass them by name; positional calls follow the declared
 * order, in which password sits between first_name and last_name.
 */
package com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerRegisterRequestModel(

		@field:Expose
		@field:SerializedName("first_name")
		var first_name: String? = null,

		@field:Expose
		@field:SerializedName("password")
		var password: String? = null,

		@field:Expose
		@field:SerializedName("last_name")
		var last_name: String? = null,

		@field:Expose
		@field:SerializedName("email")
		var email: String? = null,

		@field:Expose
		@field:SerializedName("register_type")
		var register_type: String? = null,

		@field:Expose
		@field:SerializedName("phone")
		var phone: String? = null,

		@field:Expose
		@field:SerializedName("social_id")
		var social_id: String? = null,

		@field:Expose
		@field:SerializedName("social_access_token")
		var social_access_token: String? = null

)
