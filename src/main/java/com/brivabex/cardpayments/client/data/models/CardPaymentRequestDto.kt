package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

/**
 * DTO for card payment processing request.
 */
data class CardPaymentRequestDto(
    @SerializedName("payment_method")
    val paymentMethod: CardPaymentMethodDto,

    @SerializedName("customer")
    val customer: CustomerDto,

    @SerializedName("amount")
    val amount: Long
)
