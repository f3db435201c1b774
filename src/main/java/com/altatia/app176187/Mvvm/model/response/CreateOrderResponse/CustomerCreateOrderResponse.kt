/*
 * The reply to creating an order, keeping only the new order's numeric id and its order_key.
 */
package com.altatia.app176187.Mvvm.model.response.CreateOrderResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerCreateOrderResponse(

		@field:Expose
		@field:SerializedName("id")
		var id: Int? = null,

		@field:Expose
		@field:SerializedName("order_key")
		var order_key: String? = null

)
