/*
 * Request body carrying only an email address for a forgotten-password request, under "email".
 */
package com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerForgetPaaawordRequestModel(

		@field:Expose
		@field:SerializedName("email")
		var email: String? = null

)
