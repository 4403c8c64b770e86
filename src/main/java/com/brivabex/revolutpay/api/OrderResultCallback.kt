package com.brivabex.revolutpay.api

/**
 * Receives the outcome of a payment started with RevolutPay.pay.
 */
interface OrderResultCallback {
    /**
     * Function called when [RevolutPay] was unable to complete order
     */
    fun onOrderFailed(throwable: Throwable)

    /**
     * Function called when [RevolutPay] successfully completed order
     */
    fun onOrderCompleted()
}
