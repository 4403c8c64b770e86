/*
 * Image variant that holds only a country code string, with no drawable or color.
 */
package com.brivabex.revolutpay.ui_kit.model

data class CountryImage(
    val countryCode: String,
) : ImageModel
