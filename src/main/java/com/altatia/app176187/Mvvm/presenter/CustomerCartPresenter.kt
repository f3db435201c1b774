/*
 * Callback that passes a single id string to its implementer through Cart.
 */
package com.altatia.app176187.Mvvm.presenter

interface CustomerCartPresenter {

    fun Cart(id: String)
}
