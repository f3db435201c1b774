package com.altatia.app176187.Mvvm.model.request.PortalModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The only caller swaps its ip and token parameters once on the way in, so the 5th argument
 * it passes is the user's ip and the 6th the Facebook token.
 */
data class RequestPortalFaceBookSignUpModel(

		@field:Expose
		@field:SerializedName("email")
		var email: String? = null,

		@field:Expose
		@field:SerializedName("image")
		var image: String? = null,

		@field:Expose
		@field:SerializedName("name")
		var name: String? = null,

		@field:Expose
		@field:SerializedName("id")
		var id: String? = null,

		@field:Expose
		@field:SerializedName("user_ip")
		var user_ip: String? = null,

		@field:Expose
		@field:SerializedName("fb_access_token")
		var fb_access_token: String? = null,

		@field:Expose
		@field:SerializedName("user_country")
		var user_country: String? = null

)
