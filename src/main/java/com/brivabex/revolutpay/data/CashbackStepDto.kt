/*
 * One cashback step as Gson reads it; a null threshold drops a transaction step during mapping.
 */
package com.brivabex.revolutpay.data

import com.google.gson.annotations.SerializedName

internal data class CashbackStepDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("min_transaction_threshold")
    val minTransaction: MoneyDto?
)
