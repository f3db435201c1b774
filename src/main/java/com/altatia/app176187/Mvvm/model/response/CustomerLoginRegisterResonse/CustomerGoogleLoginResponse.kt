/*
 * The token reply of an OAuth exchange, keeping only its access_token and id_token strings.
 */
package com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerGoogleLoginResponse(

		@field:Expose
		@field:SerializedName("access_token")
		var access_token: String? = null,

		@field:Expose
		@field:SerializedName("id_token")
		var id_token: String? = null

)
