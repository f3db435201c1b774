/*
 * Callback that passes two Doubles, a value and a rewards total, to its implementer.
 */
package com.altatia.app176187.Mvvm.presenter

interface CustomerCartSetTotalFunction {

    fun cartSetTotal(db: Double,totalAmountRewards:Double)

}
