/*
 * Performs the same minor-unit to currency-string conversion as the ICU formatter, but with
 * java.text and java.util classes, which accept RoundingMode values directly.
 */
package com.brivabex.cardpayments.cardpayment.currencies

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.abs
import kotlin.math.pow

internal object JavaCurrencyFormatter {

    fun format(amount: Long, currencyCode: String): String {

        val currency = Currency.getInstance(currencyCode)

        // Zero-digit currencies such as JPY give a multiplier of 1, so every amount counts as
        // whole.
        val multiplier = 10.0.pow(currency.defaultFractionDigits.toDouble()).toLong()
        val isAmountEvenMajor = (abs(amount) % multiplier) == 0L

        val majorUnitAmount = BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(multiplier))

        val numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.roundingMode = RoundingMode.HALF_UP
        numberFormat.maximumFractionDigits = currency.defaultFractionDigits
        numberFormat.currency = currency

        if (isAmountEvenMajor) {
            numberFormat.maximumFractionDigits = 0
            numberFormat.roundingMode = RoundingMode.DOWN
        }

        // Negative amounts lose their sign, and surrounding whitespace is trimmed.
        return numberFormat.format(majorUnitAmount.abs()).trim()
    }
}
