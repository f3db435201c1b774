package com.altatia.app176187.Mvvm.model.response.SettingResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A WooCommerce setting (id, value); the first one of the list also carries the gutenberg flags.
 */
data class SettingResponse(

		@field:Expose
		@field:SerializedName("id")
		var id: String? = null,

		@field:Expose
		@field:SerializedName("value")
		var value: Any? = null,

		@field:Expose
		@field:SerializedName("gutenberg_categories")
		var gutenberg_categories: Boolean = false,

		@field:Expose
		@field:SerializedName("gutenberg_tags")
		var gutenberg_tags: Boolean = false,

		@field:Expose
		@field:SerializedName("gutenberg_orderby")
		var gutenberg_orderby: Boolean = false

)
