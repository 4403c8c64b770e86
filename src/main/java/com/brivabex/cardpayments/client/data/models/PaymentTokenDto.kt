/*
 * Wraps a payment token string under the JSON key "token".
 */
package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

data class PaymentTokenDto(@SerializedName("token") val token: String)
