package com.brivabex.cardpayments.client.factory

import com.google.gson.Gson
import com.brivabex.cardpayments.client.data.models.PaymentErrorDto

internal class PaymentErrorFactoryImpl(
    private val gson: Gson
) : PaymentErrorFactory {

    override fun tryParseJson(string: String): PaymentErrorDto? {
        var result: PaymentErrorDto? = null
        try {
            // Missing fields stay null, so any JSON object yields a non-null result. Empty input
            // yields null.
            result = gson.fromJson(string, PaymentErrorDto::class.java)
        } catch (e: Exception) {
            // Not a payment error body; callers fall back to a network error
        }

        return result
    }
}
