/*
 * Callback interface that receives a payment failure as a Throwable.
 */
package com.brivabex.cardpayments.client.handler

public interface PaymentErrorHandler {
    public fun onErrorResponse(throwable: Throwable)
}
