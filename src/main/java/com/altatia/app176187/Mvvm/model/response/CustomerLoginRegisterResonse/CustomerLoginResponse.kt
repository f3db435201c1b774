/*
 * Holds a token string, plus message and error as Any?. CustomerRegisterResponse is an alias of
 * this class, so any edit here changes both replies.
 */
package com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerLoginResponse(

		@field:Expose
		@field:SerializedName("message")
		var message: Any? = null,

		@field:Expose
		@field:SerializedName("error")
		var error: Any? = null,

		@field:Expose
		@field:SerializedName("token")
		var token: String? = null

)
