/*
 * Creates a payment client on each request by passing the payments URL fixed at construction and
 * the caller's error handler to the payment factory.
 */
package com.brivabex.cardpayments.core.provider

import com.brivabex.cardpayments.client.RevolutPayment
import com.brivabex.cardpayments.client.factory.RevolutPaymentFactory
import com.brivabex.cardpayments.client.handler.PaymentErrorHandler

internal class RevolutPaymentProviderImpl(private val paymentsUrl: String) : RevolutPaymentProvider {

    override fun getRevolutPayment(paymentErrorHandler: PaymentErrorHandler): RevolutPayment =
        RevolutPaymentFactory.create(paymentsUrl, paymentErrorHandler)
}
