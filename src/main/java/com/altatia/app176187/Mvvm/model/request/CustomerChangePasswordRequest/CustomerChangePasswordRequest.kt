/*
 * Request body for changing a password: the old password, the new one and its confirmation, under
 * the JSON names old_pass, new_pass and cnfrm_pass.
 */
package com.altatia.app176187.Mvvm.model.request.CustomerChangePasswordRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerChangePasswordRequest(

		@field:Expose
		@field:SerializedName("old_pass")
		var old_pass: String? = null,

		@field:Expose
		@field:SerializedName("new_pass")
		var new_pass: String? = null,

		@field:Expose
		@field:SerializedName("cnfrm_pass")
		var cnfrm_pass: String? = null

)
