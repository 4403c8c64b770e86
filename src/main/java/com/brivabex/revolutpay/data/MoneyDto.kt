/*
 * Raw amount and currency code as read from JSON responses.
 */
package com.brivabex.revolutpay.data

import com.google.gson.annotations.SerializedName

internal data class MoneyDto(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("currency")
    val currency: String
)
