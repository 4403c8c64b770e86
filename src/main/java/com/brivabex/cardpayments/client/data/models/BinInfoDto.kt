/*
 * Gson model of the BIN lookup response that CardService.getBinInfo returns, with snake_case JSON
 * keys mapped to Kotlin properties.
 */
package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

data class BinInfoDto(
    @SerializedName("bin") val bin: String,
    @SerializedName("postcode_required") val postcodeRequired: Boolean,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("issued_by_revolut") val issuedByRevolut: Boolean
)
