/*
 * Gson mapping of a reward-redeem reply. Because message and errors are Any?, a JSON string
 * arrives as a String and a JSON object as a map.
 */
package com.altatia.app176187.Mvvm.model.response.RewardRedeem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RewardRedeemResponseModel(

		@field:Expose
		@field:SerializedName("message")
		var message: Any? = null,

		@field:Expose
		@field:SerializedName("errors")
		var errors: Any? = null,

		@field:Expose
		@field:SerializedName("points")
		var points: String? = null,

		@field:Expose
		@field:SerializedName("discount")
		var discount: String? = null

)
