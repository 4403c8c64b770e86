/*
 * Gson DTO for a transaction: id and currency strings, with an optional amount.
 */
package com.brivabex.revolutpay.data.model

import com.google.gson.annotations.SerializedName

internal data class TransactionDetailsDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("amount")
    val amount: Long?,
)
