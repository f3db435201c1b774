/*
 * Callback that passes two strings, value_ and text, to its implementer through searchClick.
 */
package com.altatia.app176187.Mvvm.presenter

interface SearchItemClick {


    fun searchClick(value_: String, text: String)
}
