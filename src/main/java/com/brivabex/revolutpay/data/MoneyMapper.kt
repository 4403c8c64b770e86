/*
 * Converts MoneyDto to Money; a currency code that matches no Currency constant by exact name
 * becomes OTHER.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.Currency
import com.brivabex.revolutpay.api.Money

internal fun MoneyDto.toMoney(): Money {
    return Money(
        amount = amount,
        currency =
        try {
            Currency.valueOf(currency)
        } catch (e: Throwable) {
            Currency.OTHER
        }
    )
}
