/*
 * Builds an order repository on each request by handing the order-details base URL and merchant
 * public key, both fixed at construction, to the repository factory together with the error
 * handler the caller passes in.
 */
package com.brivabex.cardpayments.core.provider

import com.brivabex.cardpayments.client.OrderRepository
import com.brivabex.cardpayments.client.factory.OrderRepositoryFactory
import com.brivabex.cardpayments.client.handler.PaymentErrorHandler

internal class OrderRepositoryProviderImpl(
    private val orderDetailsBaseUrl: String,
    private val merchantPublicKey: String
) : OrderRepositoryProvider {

    override fun getRepository(paymentErrorHandler: PaymentErrorHandler): OrderRepository =
        OrderRepositoryFactory.createRevolutOrderRepository(
            orderDetailsBaseUrl, merchantPublicKey, paymentErrorHandler
        )
}
