/*
 * Callback that passes an id and a title string to its implementer through methodclick.
 */
package com.altatia.app176187.Mvvm.presenter

interface PaymentMethodsClick {

    fun methodclick(id: String, title:String)
}
