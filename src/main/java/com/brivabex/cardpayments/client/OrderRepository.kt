/*
 * Contract for looking up an order's details by public id, with results delivered to a handler.
 */
package com.brivabex.cardpayments.client

import com.brivabex.cardpayments.client.handler.OrderDetailsHandler

interface OrderRepository {
    fun fetchOrderDetails(orderPublicId: String, handler: OrderDetailsHandler)
}
