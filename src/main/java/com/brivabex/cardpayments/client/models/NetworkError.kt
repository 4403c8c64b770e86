/*
 * Throwable network failure carrying a numeric code and message, compared by those two fields.
 */
package com.brivabex.cardpayments.client.models

data class NetworkError(
    val code: Int,
    val errorMessage: String
) : Exception()
