package com.brivabex.cardpayments.core.provider

import com.brivabex.cardpayments.client.OrderRepository
import com.brivabex.cardpayments.client.handler.PaymentErrorHandler

/**
 * Builds an order repository that reports API errors to the given handler.
 */
interface OrderRepositoryProvider {
    /**
     * @param paymentErrorHandler will be used for when capturing API errors
     */
    fun getRepository(paymentErrorHandler: PaymentErrorHandler): OrderRepository
}
