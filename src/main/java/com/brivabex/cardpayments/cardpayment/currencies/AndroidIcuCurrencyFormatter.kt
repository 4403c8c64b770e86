/*
 * Formats a minor-unit amount as a localized currency string with Android ICU, scaling by the
 * currency's default fraction digits; whole major amounts print without decimals, and the sign is
 * dropped.
 */
package com.brivabex.cardpayments.cardpayment.currencies

import android.icu.text.NumberFormat
import android.icu.util.Currency
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.pow

internal object AndroidIcuCurrencyFormatter {

    fun format(amount: Long, currencyCode: String): String {
        val currency = Currency.getInstance(currencyCode)

        val multiplier = 10.0.pow(currency.defaultFractionDigits.toDouble()).toLong()
        // With USD (2 digits) in a US locale, 1200 gives 1200 % 100 = 0 and prints as $12, while
        // 1250 prints as $12.50.
        val isAmountEvenMajor = (abs(amount) % multiplier) == 0L

        val majorUnitAmount = BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(multiplier))

        val numberFormat = NumberFormat.getCurrencyInstance()
        // The ICU setter takes an int mode, so the enum ordinal is passed.
        numberFormat.roundingMode = RoundingMode.HALF_UP.ordinal
        numberFormat.maximumFractionDigits = currency.defaultFractionDigits
        numberFormat.currency = currency

        if (isAmountEvenMajor) {
            numberFormat.maximumFractionDigits = 0
            numberFormat.roundingMode = RoundingMode.DOWN.ordinal
        }

        return numberFormat.format(majorUnitAmount.abs()).trim()
    }
}
