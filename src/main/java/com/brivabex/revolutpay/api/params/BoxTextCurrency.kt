/*
 * Currencies for the box text; ButtonParams uses GBP when no currency is passed.
 */
package com.brivabex.revolutpay.api.params

enum class BoxTextCurrency {
    GBP,
    EUR,
    USD
}
