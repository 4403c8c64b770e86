/*
 * Order amount held as a Long, with its currency and an availability flag.
 */
package com.brivabex.cardpayments.client.models

data class OrderDetails(
    val amount: Long,
    val currency: String,
    val isAvailable: Boolean
)
