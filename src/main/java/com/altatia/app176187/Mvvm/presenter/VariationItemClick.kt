/*
 * Callback that hands one value string to its implementer through adapterClick.
 */
package com.altatia.app176187.Mvvm.presenter

interface VariationItemClick {


    fun adapterClick(value: String)
}
