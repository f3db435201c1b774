/*
 * A WordPress title object, holding its rendered text under the key "rendered".
 */
package com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Title(

		@field:Expose
		@field:SerializedName("rendered")
		var rendered: String? = null

)
