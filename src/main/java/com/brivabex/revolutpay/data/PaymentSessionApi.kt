package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.OrderState
import com.brivabex.revolutpay.api.UnknownPaymentStateException
import com.brivabex.revolutpay.domain.Session
import java.io.IOException

/**
 * API interface containing the contract to create a payment session
 */
internal interface PaymentSessionApi {
    /**
     * Calls the API to create a payment session with the given [orderToken].
     *
     * Provide a callback [onSuccess] to get the response or a callback [onError] for errors
     */
    fun createSession(
        orderToken: String,
        onSuccess: (Session) -> Unit = {},
        onError: (Throwable) -> Unit = {},
    )

    /**
     * Returns the state directly rather than through callbacks, so the caller waits until it is
     * known; failures surface as UnknownPaymentStateException or IOException.
     */
    @Throws(UnknownPaymentStateException::class, IOException::class)
    fun fetchOrderState(orderToken: String): OrderState
}
