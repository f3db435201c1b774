/*
 * Callback that passes one order id string to its implementer through cancelClick.
 */
package com.altatia.app176187.Mvvm.presenter

interface CancelClick {

    fun cancelClick(orderId: String)
}
