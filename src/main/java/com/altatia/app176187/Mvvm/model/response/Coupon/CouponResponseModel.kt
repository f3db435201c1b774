/*
 * A coupon's id, code, amount and discount_type. amount stays a string, so it must be parsed
 * before it is used in any arithmetic.
 */
package com.altatia.app176187.Mvvm.model.response.Coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CouponResponseModel(

		@field:Expose
		@field:SerializedName("id")
		var id: Int? = null,

		@field:Expose
		@field:SerializedName("code")
		var code: String? = null,

		@field:Expose
		@field:SerializedName("amount")
		var amount: String? = null,

		@field:Expose
		@field:SerializedName("discount_type")
		var discount_type: String? = null

)
