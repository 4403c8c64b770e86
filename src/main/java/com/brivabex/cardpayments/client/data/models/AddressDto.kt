/*
 * Gson model of a postal address mapped to snake_case JSON keys; country is the only field typed
 * as non-nullable.
 */
package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

data class AddressDto(
    @SerializedName("street_line_1") val streetLine1: String?,
    @SerializedName("street_line_2") val streetLine2: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("country") val country: String,
    @SerializedName("postcode") val postcode: String?
)
