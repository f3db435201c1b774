/*
 * One shipping method in the reply: its id, its title, and a cost typed Any?, so the cost can be
 * read whether the JSON sends a number or a string.
 */
package com.altatia.app176187.Mvvm.model.response.ApplicableShippingMethodsResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShippingMethodsResponse(

		@field:Expose
		@field:SerializedName("method_id")
		var method_id: String? = null,

		@field:Expose
		@field:SerializedName("method_title")
		var method_title: String? = null,

		@field:Expose
		@field:SerializedName("cost")
		var cost: Any? = null

)
