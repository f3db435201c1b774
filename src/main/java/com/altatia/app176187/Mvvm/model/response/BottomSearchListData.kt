/*
 * A search list entry with a numeric id and a title, both nullable.
 */
package com.altatia.app176187.Mvvm.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BottomSearchListData(

		@field:Expose
		@field:SerializedName("id")
		var id: Int? = null,

		@field:Expose
		@field:SerializedName("title")
		var title: String? = null

)
