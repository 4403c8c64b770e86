/*
 * Parses error body text into a PaymentErrorDto, or null on failure.
 */
package com.brivabex.cardpayments.client.factory

import com.brivabex.cardpayments.client.data.models.PaymentErrorDto

internal interface PaymentErrorFactory {

    fun tryParseJson(string: String): PaymentErrorDto?
}
