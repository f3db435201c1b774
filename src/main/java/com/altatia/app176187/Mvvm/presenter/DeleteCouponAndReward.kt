/*
 * No-argument callback, so the implementer gets only the notice and no data.
 */
package com.altatia.app176187.Mvvm.presenter

interface DeleteCouponAndReward {

    fun cancelClick()

}
