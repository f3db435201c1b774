/*
 * Request body for logging in, either by username and password or by a social account through
 * social_id, login_type and social_access_token. Every field defaults to null, so a caller sets
 * only the fields its kind of login needs.
 */
package com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerLoginRegisterRequestModel(

		@field:Expose
		@field:SerializedName("username")
		var username: String? = null,

		@field:Expose
		@field:SerializedName("password")
		var password: String? = null,

		@field:Expose
		@field:SerializedName("social_id")
		var social_id: String? = null,

		@field:Expose
		@field:SerializedName("login_type")
		var login_type: String? = null,

		@field:Expose
		@field:SerializedName("social_access_token")
		var social_access_token: String? = null

)
