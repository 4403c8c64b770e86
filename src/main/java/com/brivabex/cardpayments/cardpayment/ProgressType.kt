/*
 * Distinguishes loading an order from a payment being in progress.
 */
package com.brivabex.cardpayments.cardpayment

enum class ProgressType {
    ORDER_LOADING, PAYMENT_IN_PROGRESS
}
