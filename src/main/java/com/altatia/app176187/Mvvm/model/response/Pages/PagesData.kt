/*
 * A WordPress page with its id, link, date string, and the shared Title and Content objects that
 * each hold rendered text. It uses the same keys as BlogListResponseModel but has none of its
 * image, slug, category or message fields, so those keys are dropped when this class is read.
 */
package com.altatia.app176187.Mvvm.model.response.Pages

import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.Content
import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.Title

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PagesData(

		@field:Expose
		@field:SerializedName("id")
		var id: Int? = null,

		@field:Expose
		@field:SerializedName("title")
		var title: Title? = null,

		@field:Expose
		@field:SerializedName("content")
		var content: Content? = null,

		@field:Expose
		@field:SerializedName("link")
		var link: String? = null,

		@field:Expose
		@field:SerializedName("date")
		var date: String? = null

)
