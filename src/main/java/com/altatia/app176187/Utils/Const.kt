package com.altatia.app176187.Utils

object Const {
    /** The "callingClass" value of a payment page opened from the order list. */
    const val FROM_PAYMENT_ACTIVITY = "FROM_PAYMENT_ACTIVITY"
}
