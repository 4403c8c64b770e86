/*
 * Public entry point that hands minor-unit currency formatting to the Android ICU formatter.
 */
package com.brivabex.cardpayments.cardpayment.currencies

class CurrencyFormatter {

    fun getFormattedAmount(amount: Long, currencyCode: String): String {
        return AndroidIcuCurrencyFormatter.format(amount, currencyCode)
    }
}
