/*
 * Connects the payment session API to the HTTP service: each call builds a fresh service from the
 * factory, fetching order state synchronously and creating sessions asynchronously. Responses are
 * mapped from transport objects to domain types, and failures surface either as thrown exceptions
 * or through the error callback. No state is kept between calls.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.OrderState
import com.brivabex.revolutpay.api.UnknownPaymentStateException
import com.brivabex.revolutpay.api.exceptions.SessionException
import com.brivabex.revolutpay.domain.Session
import com.brivabex.revolutpay.factory.ServiceFactory
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig

internal object RevolutPayRepository : PaymentSessionApi {

    /**
     * Runs synchronously via execute(), so call it off the main thread. A non-2xx status or an
     * empty body becomes UnknownPaymentStateException.
     */
    override fun fetchOrderState(orderToken: String): OrderState {
        // apply lets the branches read isSuccessful and body() of the response directly, and the
        // return inside it leaves fetchOrderState.
        ServiceFactory.createRevolutPayService().getOrderStateByToken(orderToken).execute().apply {
            return if (isSuccessful) {
                body()?.toOrderState() ?: throw UnknownPaymentStateException()
            } else {
                throw UnknownPaymentStateException()
            }
        }
    }

    /**
     * Asynchronous. An empty or 204 response goes to onEmpty, which throws SessionException inside
     * the callback.
     */
    override fun createSession(
        orderToken: String,
        onSuccess: (Session) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The merchant public key is sent as the bearer value, joined by one space.
        ServiceFactory.createRevolutPayService().createSession(
            bearer = "Bearer" + " " + RevolutPayConfig.merchantPublicKey,
            orderToken = orderToken
        ).enqueue(
            ResponseCallback(
                mapper = SessionDto::toSession,
                onSuccess = onSuccess,
                onError = onError,
                onEmpty = { throw SessionException() }
            )
        )
    }

}
