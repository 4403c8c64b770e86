/*
 * Gson-read body of the simplified cashback offer call: total amount plus a fixed flag.
 */
package com.brivabex.revolutpay.data

import com.google.gson.annotations.SerializedName

internal data class CashbackOfferSimplifiedResponseDto(
    @SerializedName("total_amount")
    val totalAmount: MoneyDto,
    @SerializedName("fixed")
    val fixed:  Boolean
)
