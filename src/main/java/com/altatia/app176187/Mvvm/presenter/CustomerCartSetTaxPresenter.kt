/*
 * Callback that hands a tax amount and a total, both Doubles, to its implementer.
 */
package com.altatia.app176187.Mvvm.presenter

interface CustomerCartSetTaxPresenter {


    fun setCartTax(tax: Double, total: Double)

}
