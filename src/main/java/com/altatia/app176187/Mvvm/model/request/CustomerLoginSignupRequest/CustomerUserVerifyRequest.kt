/*
 * Request body holding only the username to check, under the JSON name "username".
 */
package com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerUserVerifyRequest(

		@field:Expose
		@field:SerializedName("username")
		var username: String? = null

)
