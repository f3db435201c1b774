package com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A WordPress post, page or media item (also the shape of an error body, read through message).
 */
data class BlogListResponseModel(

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
		@field:SerializedName("description")
		var description: Content? = null,

		@field:Expose
		@field:SerializedName("link")
		var link: String? = null,

		@field:Expose
		@field:SerializedName("date")
		var date: String? = null,

		@field:Expose
		@field:SerializedName("slug")
		var slug: String? = null,

		@field:Expose
		@field:SerializedName("featured_image_src")
		var featured_image_src: String? = null,

		@field:Expose
		@field:SerializedName("blog_images")
		val blog_images: BlogImages? = null,

		@field:Expose
		@field:SerializedName("mime_type")
		var mime_type: String? = null,

		@field:Expose
		@field:SerializedName("source_url")
		var source_url: String? = null,

		@field:Expose
		@field:SerializedName("categories")
		var categories: List<Int>? = null,

		@field:Expose
		@field:SerializedName("message")
		var message: Any? = null

)
