package com.brivabex.revolutpay.data

import com.google.gson.annotations.SerializedName

/**
 * Response of the order-by-token lookup; the state arrives as raw text.
 */
internal data class OrderStateDto(
    @SerializedName("state")
    val state: String
)
