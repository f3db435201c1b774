/*
 * Callback that passes client id, client secret and app name strings together in one call.
 */
package com.altatia.app176187.Mvvm.presenter

interface PortalAppListClick {

    fun _portalAppListClickListner(clientId: String, clientScret: String, appName: String)
}
