/*
 * Request body for signing up with a Google account: profile name, image and email, the user's IP,
 * the Google account id and access token. The class also has a separate id field, so google_id and
 * id are distinct JSON keys, and callers must fill each one on its own.
 */
package com.altatia.app176187.Mvvm.model.request.PortalModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestPortalGoogleSignUpModel(

		@field:Expose
		@field:SerializedName("name")
		var name: String? = null,

		@field:Expose
		@field:SerializedName("image")
		var image: String? = null,

		@field:Expose
		@field:SerializedName("user_ip")
		var user_ip: String? = null,

		@field:Expose
		@field:SerializedName("email")
		var email: String? = null,

		@field:Expose
		@field:SerializedName("google_id")
		var google_id: String? = null,

		@field:Expose
		@field:SerializedName("access_token")
		var access_token: String? = null,

		@field:Expose
		@field:SerializedName("id")
		var id: String? = null

)
