/*
 * Callback that hands one code string to its implementer through languageClick.
 */
package com.altatia.app176187.Mvvm.presenter

interface SelectMultiLanguage {


    fun languageClick(code: String)
}
