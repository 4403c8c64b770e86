/*
 * Contract for listing the known countries and resolving a country code to its details.
 */
package com.brivabex.revolutpay.domain

import com.brivabex.revolutpay.domain.model.CountryCode
import com.brivabex.revolutpay.ui.picker.model.CountryInfo

internal interface CountryProvider {
    fun findCountry(countryCode: CountryCode): CountryInfo
    fun getCountries(): List<CountryInfo>
}
