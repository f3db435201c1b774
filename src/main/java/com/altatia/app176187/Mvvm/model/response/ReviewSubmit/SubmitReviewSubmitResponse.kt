/*
 * Reads only the id from the reply to a review submission, and Gson ignores the other keys.
 */
package com.altatia.app176187.Mvvm.model.response.ReviewSubmit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitReviewSubmitResponse(

		@field:Expose
		@field:SerializedName("id")
		var id: Int? = null

)
