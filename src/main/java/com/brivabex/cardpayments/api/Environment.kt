package com.brivabex.cardpayments.api

/**
 * Both URLs end with a slash. In each environment they currently point to the same host.
 */
enum class Environment(val paymentsUrl: String, val orderDetailsUrl: String) {
    SANDBOX(
        paymentsUrl = "https://sandbox-merchant.payments.example/",
        orderDetailsUrl = "https://sandbox-merchant.payments.example/"
    ),
    PRODUCTION(
        paymentsUrl = "https://merchant.payments.example/",
        orderDetailsUrl = "https://merchant.payments.example/"
    )
}
