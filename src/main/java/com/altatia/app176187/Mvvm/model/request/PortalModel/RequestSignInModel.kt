/*
 * Request body for email and password sign-in, which also sends the user's IP address as user_ip.
 * Every field defaults to null.
 */
package com.altatia.app176187.Mvvm.model.request.PortalModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestSignInModel(

		@field:Expose
		@field:SerializedName("email")
		var email: String? = null,

		@field:Expose
		@field:SerializedName("password")
		var password: String? = null,

		@field:Expose
		@field:SerializedName("user_ip")
		var user_ip: String? = null

)
