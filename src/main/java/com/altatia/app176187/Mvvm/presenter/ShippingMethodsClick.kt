/*
 * Callback that passes id and method_id strings, a Float cost and a title.
 */
package com.altatia.app176187.Mvvm.presenter

interface ShippingMethodsClick {

    fun methodclick(id: String, method_id: String, cost: Float,title:String)
}
