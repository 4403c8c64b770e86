package com.brivabex.cardpayments.core.provider

import com.brivabex.cardpayments.client.RevolutPayment
import com.brivabex.cardpayments.client.handler.PaymentErrorHandler

/**
 * Supplies a payment client that reports API errors to the given handler.
 */
interface RevolutPaymentProvider {
    /**
     * @param paymentErrorHandler will be used for when capturing API errors
     */
    fun getRevolutPayment(paymentErrorHandler: PaymentErrorHandler): RevolutPayment
}
