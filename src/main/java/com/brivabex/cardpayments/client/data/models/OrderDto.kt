/*
 * Wraps an order token under the JSON key "token"; PaymentStatusDto nests it.
 */
package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

data class OrderDto(@SerializedName("token") val token: String)
