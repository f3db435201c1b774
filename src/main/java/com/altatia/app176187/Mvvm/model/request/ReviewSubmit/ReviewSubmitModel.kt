/*
 * Request body for posting a product review. product_id and rating are strings, not numbers, so
 * callers must convert numeric values to text before building it.
 */
package com.altatia.app176187.Mvvm.model.request.ReviewSubmit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReviewSubmitModel(

		@field:Expose
		@field:SerializedName("product_id")
		var product_id: String? = null,

		@field:Expose
		@field:SerializedName("rating")
		var rating: String? = null,

		@field:Expose
		@field:SerializedName("reviewer")
		var reviewer: String? = null,

		@field:Expose
		@field:SerializedName("reviewer_email")
		var reviewer_email: String? = null,

		@field:Expose
		@field:SerializedName("review")
		var review: String? = null

)
