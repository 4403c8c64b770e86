/*
 * Payment status snapshot: a challenge is always required, while the failure and decline reasons
 * default to null.
 */
package com.brivabex.cardpayments.client.models

data class PaymentStatus(
    val publicId: String,
    val paymentState: String,
    val challenge: Challenge,
    val failureReason: String? = null,
    val declineReason: String? = null
)
