/*
 * Request body with the paging values limit and page as nullable integers and an optional search
 * string, all defaulting to null.
 */
package com.altatia.app176187.Mvvm.model.request.PortalModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestAppListModel(

		@field:Expose
		@field:SerializedName("limit")
		var limit: Int? = null,

		@field:Expose
		@field:SerializedName("page")
		var page: Int? = null,

		@field:Expose
		@field:SerializedName("search")
		var search: String? = null

)
