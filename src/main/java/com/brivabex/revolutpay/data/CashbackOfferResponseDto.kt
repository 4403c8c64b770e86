/*
 * Gson-read cashback offer body: a total amount plus the list of steps, converted by
 * toCashbackState.
 */
package com.brivabex.revolutpay.data

import com.google.gson.annotations.SerializedName

internal data class CashbackOfferResponseDto(
    @SerializedName("total_amount")
    val totalAmount: MoneyDto,
    @SerializedName("steps")
    val cashbackSteps:  List<CashbackStepDto>
)
