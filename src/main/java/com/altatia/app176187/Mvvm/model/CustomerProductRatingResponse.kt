/*
 * Holds a product's average rating and rating count. Both are Any?, so callers must check whether
 * each arrived as a number or a string.
 */
package com.altatia.app176187.Mvvm.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerProductRatingResponse(

		@field:Expose
		@field:SerializedName("average_rating")
		var average_rating: Any? = null,

		@field:Expose
		@field:SerializedName("rating_count")
		var rating_count: Any? = null

)
