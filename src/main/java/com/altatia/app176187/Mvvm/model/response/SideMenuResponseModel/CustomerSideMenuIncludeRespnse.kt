/*
 * Gson mapping of a side-menu entry whose title is the nested Title object from
 * CustomerBlogListResponse rather than plain text.
 */
package com.altatia.app176187.Mvvm.model.response.SideMenuResponseModel

import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.Title

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerSideMenuIncludeRespnse(

		@field:Expose
		@field:SerializedName("id")
		var id: Int? = null,

		@field:Expose
		@field:SerializedName("title")
		var title: Title? = null

)
