/*
 * Abstraction over where the list of CountryInfo entries comes from.
 */
package com.brivabex.revolutpay.data.repository

import com.brivabex.revolutpay.ui.picker.model.CountryInfo

internal interface CountryListSource {
    fun getCountries(): List<CountryInfo>
}
