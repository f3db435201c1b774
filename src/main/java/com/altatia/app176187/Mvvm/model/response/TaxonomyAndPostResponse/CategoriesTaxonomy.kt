/*
 * Gson mapping of one category, with its numeric id and its name, each null when missing from the
 * JSON.
 */
package com.altatia.app176187.Mvvm.model.response.TaxonomyAndPostResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoriesTaxonomy(

		@field:Expose
		@field:SerializedName("id")
		var id: Int? = null,

		@field:Expose
		@field:SerializedName("name")
		var name: String? = null

)
