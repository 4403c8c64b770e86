/*
 * Customer sent in CardPaymentRequestDto via Gson; only name may be null.
 */
package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

data class CustomerDto(
    @SerializedName("type")
    val type: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("name")
    val name: String?
)
