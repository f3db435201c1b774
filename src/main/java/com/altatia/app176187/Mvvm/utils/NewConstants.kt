/*
 * Groups shared string values under one object.
 */
package com.altatia.app176187.Mvvm.utils

object NewConstants {

    val SELECTED_NEW_STORE: String = "selected_store_AMS3.0"
    val SELECTED_SETTING_RESPONSE: String = "selected_setting_ams"

    /**
     * These are var, so any code can reassign them at runtime, unlike the two val entries above.
     */
    var customerHomeFragment: String  = "customer_home_fragment"
    var customerSignInFrag: String ="customerSignInFrag"
    var customerForgotFrag: String ="customerForgotFrag"

    var newSiteName: String = "newSiteName"
    var consentCheck: String = "consentCheck"
}
