package com.altatia.app176187.Mvvm.views.activity.Checkout

import com.altatia.app176187.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse

class CustomerNormalCheckoutCountryCodeFilter(private val countryCode: String):(CustomerCountryDataResponse)->Boolean
{
    override fun invoke(s: CustomerCountryDataResponse): Boolean
    {
        // Keeps every country except countryCode; a null code is kept too.
        return  !s.code.equals(countryCode)
    }
}
