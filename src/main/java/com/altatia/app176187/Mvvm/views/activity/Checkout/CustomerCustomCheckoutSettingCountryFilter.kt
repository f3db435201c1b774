/*
 * A predicate that keeps countries whose code differs from the value held in the given setting.
 */
package com.altatia.app176187.Mvvm.views.activity.Checkout

import com.altatia.app176187.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse
import com.altatia.app176187.Mvvm.model.response.SettingResponseModel.SettingResponse

class CustomerCustomCheckoutSettingCountryFilter(private val setting: SettingResponse):(CustomerCountryDataResponse)->Boolean
{
    override fun invoke(s: CustomerCountryDataResponse): Boolean {
         // The !! makes this throw for any country whose code is null.
         return  !s.code!!.equals(setting.value)
    }
}
