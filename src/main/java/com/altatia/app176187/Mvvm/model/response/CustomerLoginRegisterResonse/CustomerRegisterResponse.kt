package com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse

/** The register reply: message or error, as the login reply. */
typealias CustomerRegisterResponse = CustomerLoginResponse
