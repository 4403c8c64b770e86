/*
 * Callback interface that receives a PaymentStatus delivered as a payment result.
 */
package com.brivabex.cardpayments.client.handler

import com.brivabex.cardpayments.client.models.PaymentStatus

public interface PaymentResultHandler {
    public fun onPaymentStatusResponse(paymentStatus: PaymentStatus)
}
