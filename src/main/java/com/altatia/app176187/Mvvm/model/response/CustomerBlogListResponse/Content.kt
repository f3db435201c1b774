package com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A WordPress rendered text (content, description).
 */
data class Content(

		@field:Expose
		@field:SerializedName("rendered")
		var rendered: String? = null

)
