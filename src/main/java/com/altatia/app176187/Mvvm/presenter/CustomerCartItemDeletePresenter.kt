/*
 * Callback that hands one status string to its implementer through CartItemDelete.
 */
package com.altatia.app176187.Mvvm.presenter

interface CustomerCartItemDeletePresenter {

    fun CartItemDelete(status: String)
}
