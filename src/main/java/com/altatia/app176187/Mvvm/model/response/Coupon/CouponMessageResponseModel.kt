/*
 * Holds a coupon reply's message as Any?, so either text or structured JSON can be read.
 */
package com.altatia.app176187.Mvvm.model.response.Coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CouponMessageResponseModel(

		@field:Expose
		@field:SerializedName("message")
		var message: Any? = null

)
