package com.brivabex.cardpayments.watcher.expiry

import com.brivabex.cardpayments.watcher.TextFormatter

/**
 * Formats the expiry as MM/YY: only digits are kept and the separator goes in once a year digit
 * follows the month, so "1225" becomes "12/25" while "12" stays as typed and can be deleted.
 */
class MonthYearTextFormatter : TextFormatter {

    override fun formatText(text: String): String {
        val sb = StringBuilder()
        for (ch in text) {
            if (Character.isDigit(ch)) {
                sb.append(ch)
            }
        }
        if (sb.length > SEPARATOR_POSITION) {
            sb.insert(SEPARATOR_POSITION, SEPARATOR_CHARACTER)
        }
        return sb.toString()
    }
}

private const val SEPARATOR_CHARACTER = '/'
/**
 * In MM/YY the separator goes at index 2, right after the month.
 */
private const val SEPARATOR_POSITION = 2
