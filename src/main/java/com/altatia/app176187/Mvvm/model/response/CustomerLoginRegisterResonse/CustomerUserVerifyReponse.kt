/*
 * The reply to a user check, keeping only display_name, typed Any? so that any JSON value can be
 * read.
 */
package com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerUserVerifyReponse(

		@field:Expose
		@field:SerializedName("display_name")
		var display_name: Any? = null

)
