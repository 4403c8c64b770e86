/*
 * Holds only the payment method type; PaymentStatusDto nests it under payment_method.
 */
package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

data class PaymentMethodResponseDto(@SerializedName("type") val type: String)
