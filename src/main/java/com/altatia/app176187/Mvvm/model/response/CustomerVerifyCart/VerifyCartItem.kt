package com.altatia.app176187.Mvvm.model.response.CustomerVerifyCart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyCartItem(

		@field:Expose
		@field:SerializedName("message")
		var message: Any? = null,

		/** One answer a line, each with its own message (empty when the line is fine). */
		@field:Expose
		@field:SerializedName("line_items")
		var line_items: List<VerifyCartItem>? = null

)
