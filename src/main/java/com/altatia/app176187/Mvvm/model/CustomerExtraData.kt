package com.altatia.app176187.Mvvm.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A product attribute; its name is matched against an order line's meta_data display_key.
 */
data class CustomerExtraData(

		@field:Expose
		@field:SerializedName("name")
		var name: String? = null

)
