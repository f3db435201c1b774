/*
 * The reply to a password change, with a message typed Any? so that any JSON value can be read.
 */
package com.altatia.app176187.Mvvm.model.response.CustomerChangePasswordResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerChangePasswordResponse(

		@field:Expose
		@field:SerializedName("message")
		var message: Any? = null

)
