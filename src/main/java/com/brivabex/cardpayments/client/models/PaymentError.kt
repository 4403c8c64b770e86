/*
 * Throwable payment failure carrying a code, an error id and a Long timestamp.
 */
package com.brivabex.cardpayments.client.models

data class PaymentError(
    val code: Int,
    val errorId: String,
    val timeStamp: Long
) : Exception()
