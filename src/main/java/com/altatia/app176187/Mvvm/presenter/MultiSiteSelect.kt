/*
 * Callback that passes a client id string and a clientSecert value typed as Any?.
 */
package com.altatia.app176187.Mvvm.presenter

interface MultiSiteSelect {

    fun selectSite(clientId: String, clientSecert: Any?)


}
