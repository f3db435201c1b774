/*
 * A country as the server lists it, with a code and a display name, both nullable strings.
 */
package com.altatia.app176187.Mvvm.model.response.CountryDataResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerCountryDataResponse(

		@field:Expose
		@field:SerializedName("code")
		var code: String? = null,

		@field:Expose
		@field:SerializedName("name")
		var name: String? = null

)
