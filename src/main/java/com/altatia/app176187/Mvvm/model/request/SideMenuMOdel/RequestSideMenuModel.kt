/*
 * Request body carrying a menu name under the JSON key "menu_name".
 */
package com.altatia.app176187.Mvvm.model.request.SideMenuMOdel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestSideMenuModel(

		@field:Expose
		@field:SerializedName("menu_name")
		var menu_name: String? = null

)
