/*
 * Declared as a fun interface, so a lambda can receive the PaymentStatus of a created payment.
 */
package com.brivabex.cardpayments.client.handler

import com.brivabex.cardpayments.client.models.PaymentStatus

public fun interface PaymentCreationHandler {
    public fun onPaymentCreated(paymentStatus: PaymentStatus)
}
