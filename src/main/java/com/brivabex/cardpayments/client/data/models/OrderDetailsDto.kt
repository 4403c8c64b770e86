/*
 * Carries an order's amount, currency and state, which Gson reads from or writes to JSON.
 */
package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

data class OrderDetailsDto(
    @SerializedName("amount") val amount: Long,
    @SerializedName("currency") val currency: String,
    @SerializedName("state") val state: String
)
