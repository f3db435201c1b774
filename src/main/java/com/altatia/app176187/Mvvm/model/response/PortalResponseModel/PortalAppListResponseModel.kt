/*
 * Gson model of an app list; data is null when its key is absent.
 */
package com.altatia.app176187.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PortalAppListResponseModel(

		@field:Expose
		@field:SerializedName("data")
		var data: List<Data>? = null

) {
	/**
	 * Every property has a default, so Kotlin adds a no-argument constructor, and keys missing
	 * from an entry keep "" or, for image, null.
	 */
	data class Data(

			@field:Expose
			@field:SerializedName("client_id")
			var client_id: String = "",

			@field:Expose
			@field:SerializedName("client_secret")
			var client_secret: String = "",

			@field:Expose
			@field:SerializedName("app_name")
			var app_name: String = "",

			@field:Expose
			@field:SerializedName("image")
			var image: String? = null

	)

}
