/*
 * A dashboard section: a type, a title string and a list of Values entries. Each entry reuses the
 * blog models' Title, Content and BlogImages, so the section title is a plain string while an
 * entry's title is a rendered Title object. An entry's id is a string, unlike the Int id of
 * BlogListResponseModel, and its categories come under blog_categories rather than categories.
 * Because every Values field has a default, an entry's date stays an empty string when the key is
 * missing.
 */
package com.altatia.app176187.Mvvm.model.response.DashboardResponse

import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogImages
import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.Content
import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.Title

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DashboardResponseModel(

		@field:Expose
		@field:SerializedName("type")
		var type: String? = null,

		@field:Expose
		@field:SerializedName("title")
		var title: String? = null,

		@field:Expose
		@field:SerializedName("value")
		var value: List<Values>? = null

) {
	/**
	 * A post or page of a dashboard section.
	 */
	data class Values(

			@field:Expose
			@field:SerializedName("id")
			var id: String? = null,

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
			var date: String = "",

			@field:Expose
			@field:SerializedName("featured_image_src")
			var featured_image_src: String? = null,

			@field:Expose
			@field:SerializedName("blog_images")
			var blog_images: BlogImages? = null,

			@field:Expose
			@field:SerializedName("blog_categories")
			var blog_categories: List<Int>? = null

	)

}
