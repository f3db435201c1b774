/*
 * Request body carrying just the one-time code, under the JSON name "otp".
 */
package com.altatia.app176187.Mvvm.model.request.PortalModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestOtpModel(

		@field:Expose
		@field:SerializedName("otp")
		var otp: String? = null

)
