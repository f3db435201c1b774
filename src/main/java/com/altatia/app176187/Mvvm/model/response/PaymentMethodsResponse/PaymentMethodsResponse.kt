/*
 * Holds one id and title pair parsed by Gson; a key absent from the JSON leaves its property null.
 */
package com.altatia.app176187.Mvvm.model.response.PaymentMethodsResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentMethodsResponse(

		@field:Expose
		@field:SerializedName("id")
		var id: String? = null,

		@field:Expose
		@field:SerializedName("title")
		var title: String? = null

)
