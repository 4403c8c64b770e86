/*
 * Builds the request body for a token payment, which Gson writes from a card token payment method,
 * a customer and a Long amount.
 */
package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

data class TokenPaymentRequestDto(
    @SerializedName("payment_method") val paymentMethod: CardTokenPaymentMethodDto,
    @SerializedName("customer") val customer: CustomerDto,
    @SerializedName("amount") val amount: Long
)
