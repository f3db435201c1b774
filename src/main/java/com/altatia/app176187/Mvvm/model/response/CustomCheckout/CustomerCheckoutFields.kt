/*
 * The billing, shipping and additional groups of checkout fields, each kept as Any?, so the caller
 * has to interpret their JSON shape.
 */
package com.altatia.app176187.Mvvm.model.response.CustomCheckout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerCheckoutFields(

		@field:Expose
		@field:SerializedName("billing")
		var billing: Any? = null,

		@field:Expose
		@field:SerializedName("shipping")
		var shipping: Any? = null,

		@field:Expose
		@field:SerializedName("additional")
		var additional: Any? = null

)
