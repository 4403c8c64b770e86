/*
 * Answers country lookups from a country list source and falls back to GB for codes that are not
 * listed.
 */
package com.brivabex.revolutpay.domain

import com.brivabex.revolutpay.data.repository.CountryListSource
import com.brivabex.revolutpay.domain.model.CountryCode
import com.brivabex.revolutpay.ui.picker.model.CountryInfo

internal class DefaultCountryProvider(
    private val countryRepository: CountryListSource
) : CountryProvider {

    override fun getCountries(): List<CountryInfo> = countryRepository.getCountries()

    // Falls back to the default country when the requested one is not in the list.
    override fun findCountry(countryCode: CountryCode): CountryInfo {
        // The list is fetched again on each call. If neither the requested code nor GB is present,
        // which includes an empty list, first throws NoSuchElementException.
        val countries = countryRepository.getCountries()
        return countries.firstOrNull { it.toCountryCode() == countryCode }
            ?: countries.first { it.toCountryCode() == DEFAULT_COUNTRY }
    }

    companion object {
        private val DEFAULT_COUNTRY = CountryCode.GB
        fun getDefaultCountry() = DEFAULT_COUNTRY
    }
}
