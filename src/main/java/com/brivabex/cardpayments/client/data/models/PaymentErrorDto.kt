/*
 * Maps an error body; its JSON key "errorId" is camelCase, while "timestamp" maps to timeStamp.
 */
package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

data class PaymentErrorDto(
    @SerializedName("code") val code: Int,
    @SerializedName("errorId") val errorId: String,
    @SerializedName("timestamp") val timeStamp: Long
)
