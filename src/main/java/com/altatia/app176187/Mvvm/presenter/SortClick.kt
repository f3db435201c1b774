/*
 * Callback that passes one id string to its implementer through sortClick.
 */
package com.altatia.app176187.Mvvm.presenter

interface SortClick {

    fun sortClick(id: String)
}
