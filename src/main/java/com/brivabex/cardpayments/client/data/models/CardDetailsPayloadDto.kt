package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

/**
 * Card details payload.
 */
data class CardDetailsPayloadDto(
    @SerializedName("type")
    val type: String,

    @SerializedName("number")
    val number: String,

    @SerializedName("expiry_month")
    val expiryMonth: Int,

    @SerializedName("expiry_year")
    val expiryYear: Int,

    @SerializedName("cvv")
    val cvv: String,

    @SerializedName("cardholder_name")
    val cardholderName: String,

    @SerializedName("billing_address")
    val billingAddress: AddressDto?
)
