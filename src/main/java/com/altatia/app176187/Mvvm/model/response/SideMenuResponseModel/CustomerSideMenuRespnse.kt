/*
 * Gson mapping of one side-menu link. The JSON key "object" lands in the property objects, and
 * object_id is kept as a string, not a number.
 */
package com.altatia.app176187.Mvvm.model.response.SideMenuResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerSideMenuRespnse(

		@field:Expose
		@field:SerializedName("title")
		var title: String? = null,

		@field:Expose
		@field:SerializedName("url")
		var url: String? = null,

		@field:Expose
		@field:SerializedName("object")
		var objects: String? = null,

		@field:Expose
		@field:SerializedName("object_id")
		var object_id: String? = null

)
