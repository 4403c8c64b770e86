/*
 * Immutable card details: number, security code, and expiry month and year as integers.
 */
package com.brivabex.cardpayments.client.models

data class Card(
    val pan: String,
    val cvv: String,
    val expiryMonth: Int,
    val expiryYear: Int
)
