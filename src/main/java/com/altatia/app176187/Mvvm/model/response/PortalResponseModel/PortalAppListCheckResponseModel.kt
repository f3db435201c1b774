/*
 * Holds data untyped, so a JSON number such as 3 reads back as Double 3.0.
 */
package com.altatia.app176187.Mvvm.model.response.PortalResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PortalAppListCheckResponseModel(

		@field:Expose
		@field:SerializedName("data")
		var data: Any? = null

)
