/*
 * Callback that hands one keyword string to its implementer through remove.
 */
package com.altatia.app176187.Mvvm.presenter

interface RemoveSearchItemClick {

    fun remove(keyword: String)
}
