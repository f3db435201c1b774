/*
 * Wraps the reply's data key as Any?, whatever JSON type it holds.
 */
package com.altatia.app176187.Mvvm.model.response.Rewards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RewardRedeem(

		@field:Expose
		@field:SerializedName("data")
		var data: Any? = null

)
