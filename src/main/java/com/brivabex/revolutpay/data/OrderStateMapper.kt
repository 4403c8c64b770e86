/*
 * Maps an order's wire state string onto the OrderState enum, returning null for any unrecognised
 * value.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.OrderState

internal fun OrderStateDto.toOrderState(): OrderState? =
    when (state) {
        "CREATED" -> OrderState.CREATED
        "PENDING" -> OrderState.PENDING
        "COMPLETED" -> OrderState.COMPLETED
        "FAILED" -> OrderState.FAILED
        else -> null
    }
