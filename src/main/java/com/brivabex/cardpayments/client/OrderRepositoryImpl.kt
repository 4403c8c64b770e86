/*
 * Implements order lookups by enqueuing the Retrofit order-details call with a callback from the
 * factory, which receives the caller's handler, a body mapper, the shared error handler and the
 * mapper's payment and network error conversions.
 */
package com.brivabex.cardpayments.client

import com.brivabex.cardpayments.client.data.OrderDetailsService
import com.brivabex.cardpayments.client.factory.CallbackFactory
import com.brivabex.cardpayments.client.handler.OrderDetailsHandler
import com.brivabex.cardpayments.client.handler.PaymentErrorHandler
import com.brivabex.cardpayments.client.mapper.PaymentDataMapper
import retrofit2.Callback

internal class OrderRepositoryImpl(
        private val orderDetailsService: OrderDetailsService,
        private val mapper: PaymentDataMapper,
        private val paymentErrorHandler: PaymentErrorHandler,
        private val callbackFactory: CallbackFactory
) : OrderRepository {

    /**
     * R is the handler's result type and T the response body type; mapFn converts T to R before
     * the handler sees it.
     */
    private fun <R, T : Any> wrapCallback(
        callbackHandler: (R) -> Unit,
        mapFn: (T) -> R
    ): Callback<T> {
        return callbackFactory.createCallback(
            callbackHandler,
            paymentErrorHandler::onErrorResponse,
            mapFn,
            mapper::toPaymentError,
            mapper::toNetworkError
        )
    }

    /**
     * Returns as soon as the call is enqueued; the handler runs later through the wrapped
     * callback.
     */
    override fun fetchOrderDetails(orderPublicId: String,
                                   handler: OrderDetailsHandler) = orderDetailsService
            .getOrderDetails(orderPublicId)
            .enqueue(wrapCallback(handler::onOrderDetailsFetched, mapper::toOrderDetails))


}
