/*
 * Promo banner input: transaction id and currency are required, while amount and customer are
 * optional.
 */
package com.brivabex.revolutpay.api.params

import com.brivabex.revolutpay.api.Currency

data class PromoBannerParams(
        val transactionId: String,
        val currency: Currency,
        val paymentAmount: Long?,
        val customer: Customer?
)
