/*
 * Callback that delivers value, id and title strings to its implementer through adapterClick.
 */
package com.altatia.app176187.Mvvm.presenter

interface PageClickInterface {


    fun adapterClick(value: String, id: String, title: String)
}
