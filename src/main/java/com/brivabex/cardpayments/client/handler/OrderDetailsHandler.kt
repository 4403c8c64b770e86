/*
 * Callback interface that receives order details once they have been fetched.
 */
package com.brivabex.cardpayments.client.handler

import com.brivabex.cardpayments.client.models.OrderDetails

public interface OrderDetailsHandler {
    public fun onOrderDetailsFetched(orderDetails: OrderDetails)
}
