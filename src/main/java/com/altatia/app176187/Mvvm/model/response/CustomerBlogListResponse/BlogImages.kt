/*
 * The large and medium image URLs of a post, shared by the blog list model and the dashboard
 * entries.
 */
package com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BlogImages(

		@field:Expose
		@field:SerializedName("large")
		var large: String? = null,

		@field:Expose
		@field:SerializedName("medium")
		var medium: String? = null

)
