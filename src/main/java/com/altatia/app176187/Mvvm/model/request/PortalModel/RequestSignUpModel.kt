/*
 * Request body for creating an account with a name, email, password, owner, and the user's IP and
 * country. Each field is a nullable string defaulting to null.
 */
package com.altatia.app176187.Mvvm.model.request.PortalModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestSignUpModel(

		@field:Expose
		@field:SerializedName("name")
		var name: String? = null,

		@field:Expose
		@field:SerializedName("email")
		var email: String? = null,

		@field:Expose
		@field:SerializedName("owner")
		var owner: String? = null,

		@field:Expose
		@field:SerializedName("password")
		var password: String? = null,

		@field:Expose
		@field:SerializedName("user_ip")
		var user_ip: String? = null,

		@field:Expose
		@field:SerializedName("user_country")
		var user_country: String? = null

)
