/*
 * Callback that passes a string, an Int, a list of options and a default value.
 */
package com.altatia.app176187.Mvvm.presenter

import java.util.ArrayList

interface OpenVariationItem {

    fun valueAddVariation(string: String, any: Int, options: ArrayList<String>, _defaultValue: String)

}
