/*
 * A product category with its term_id and name. children is Any?, so whatever JSON arrives there
 * stays untyped for the caller to inspect.
 */
package com.altatia.app176187.Mvvm.model.response.CustomerCategoryResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerCategoryResponseModel(

		@field:Expose
		@field:SerializedName("term_id")
		var term_id: Int? = null,

		@field:Expose
		@field:SerializedName("name")
		var name: String? = null,

		@field:Expose
		@field:SerializedName("children")
		var children: Any? = null

)
