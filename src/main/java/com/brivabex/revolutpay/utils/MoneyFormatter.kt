package com.brivabex.revolutpay.utils

import com.brivabex.revolutpay.api.Currency
import com.brivabex.revolutpay.api.Money
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.pow

/**
 * Responsible for formatting [Money] object to the [String] representation.
 */
class MoneyFormatter(locale: Locale) {

    companion object {
        private const val DECIMAL_BASE = 10.0
    }

    private val symbols = DecimalFormatSymbols(locale)
    /**
     * Shows at most two decimals and drops them when whole, so 8900 with subunit 2 prints 89.
     * Separators follow the locale.
     */
    private val decimalFormat = DecimalFormat("##,###.##", symbols)

    private fun currencySymbol(currency: Currency): String? {
        return when (currency) {
            Currency.GBP -> "£"
            Currency.USD -> "$"
            Currency.EUR -> "€"
            else -> null
        }
    }

    /**
     * Formats the [Money] object.
     * Examples:
     * £1,770.15
     * $89
     * 770 BGN
     *
     * @param money the object to format.
     *
     * @return string representation of the formatted [Money] object.
     */
    fun format(money: Money): String {
        val sb = StringBuilder()
        // The amount is in minor units. For example, 177015 with subunit 2 becomes 1770.15.
        val normalizedAmount = money.amount / (DECIMAL_BASE.pow(money.currency.subunit.toDouble()))
        val symbol = currencySymbol(money.currency)
        val formattedAmount = decimalFormat.format(normalizedAmount)
        if (symbol != null) sb.append(symbol)
        sb.append(formattedAmount)
        // A currency with no symbol is written after the amount as text, e.g. 770 BGN.
        if (symbol == null) sb.append(" ${money.currency}")
        return sb.toString()
    }
}
