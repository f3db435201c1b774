package com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the OAuth token exchange: the Google auth code is sent as "code".
 */
data class CustomerGoogleLogInRequest(

		@field:Expose
		@field:SerializedName("grant_type")
		var grant_type: String? = null,

		@field:Expose
		@field:SerializedName("code")
		var code: String? = null,

		@field:Expose
		@field:SerializedName("client_id")
		var client_id: String? = null,

		@field:Expose
		@field:SerializedName("client_secret")
		var client_secret: String? = null,

		@field:Expose
		@field:SerializedName("redirect_uri")
		var redirect_uri: String? = null

)
