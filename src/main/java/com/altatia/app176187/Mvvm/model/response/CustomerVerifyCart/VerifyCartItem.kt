package com.altatia.app176187.Mvvm.model.response.CustomerVerifyCart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyCartItem(

		@field:Expose
		@field:SerializedName("message")
		var message: Any? = null

)
