/*
 * Gson mapping of one product review, in which every field is nullable, so an absent key leaves
 * that field null.
 */
package com.altatia.app176187.Mvvm.model.response.ProductResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * date_created stays the raw string from the JSON, and no date parsing happens here.
 */
data class ProductReviewsResponseModel(

		@field:Expose
		@field:SerializedName("id")
		var id: Int? = null,

		@field:Expose
		@field:SerializedName("date_created")
		var date_created: String? = null,

		@field:Expose
		@field:SerializedName("reviewer")
		var reviewer: String? = null,

		@field:Expose
		@field:SerializedName("review")
		var review: String? = null,

		@field:Expose
		@field:SerializedName("rating")
		var rating: Int? = null

)
