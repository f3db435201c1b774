/*
 * Callback that passes a chosen value, its Int position and a heading string.
 */
package com.altatia.app176187.Mvvm.presenter

interface VariationCondition {


    fun selectVariation(value: String, position: Int, variationHeading: String)

}
