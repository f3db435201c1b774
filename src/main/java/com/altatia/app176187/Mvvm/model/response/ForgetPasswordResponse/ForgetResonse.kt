/*
 * The reply to a forgotten-password request, holding only a message typed Any? so that any JSON
 * value can be read.
 */
package com.altatia.app176187.Mvvm.model.response.ForgetPasswordResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForgetResonse(

		@field:Expose
		@field:SerializedName("message")
		var message: Any? = null

)
