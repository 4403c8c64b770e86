/*
 * The four states an order can be in: created, pending, completed or failed.
 */
package com.brivabex.revolutpay.api

enum class OrderState {
    CREATED,

    PENDING,

    COMPLETED,

    FAILED
}
