/*
 * Parses card expiry strings in "MM/yy" or "MM/yyyy" form into dates, or into a month and
 * full-year pair. Both formatters use the root locale and UTC. The two-digit formatter's century
 * pivot is set during init by parsing with the four-digit formatter, so the four-digit one must be
 * built first.
 */
package com.brivabex.cardpayments.core

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CardExpiryTimeFormatter {

    private val mmYyDateFormatter: SimpleDateFormat
    private val mmYyyyDateFormatter: SimpleDateFormat

    init {
        val locale = Locale.ROOT

        mmYyyyDateFormatter = SimpleDateFormat(EXPIRY_DATE_MM_YYYY_FORMAT, locale).apply {
            timeZone = TimeZone.getTimeZone(DEFAULT_TIME_ZONE)
        }
        mmYyDateFormatter = SimpleDateFormat(EXPIRY_DATE_MM_YY_FORMAT, locale).apply {
            timeZone = TimeZone.getTimeZone(DEFAULT_TIME_ZONE)
            // Two-digit years resolve into 2000–2099: "25" becomes 2025 and "99" becomes 2099,
            // never 1999.
            set2DigitYearStart(mmYyyyDateFormatter.parse("01/2000"))
        }
    }

    /**
     * SimpleDateFormat is lenient by default, so "13/25" rolls over to January 2026 rather than
     * failing.
     */
    fun parseMmYyDate(value: String): Date {
        return mmYyDateFormatter.parse(value)
    }

    @Throws(ParseException::class)
    fun parseMmYyyyDate(value: String): Date {
        return mmYyyyDateFormatter.parse(value)
    }

    @Throws(ParseException::class)
    fun parseMonthAndYear(value: String): Pair<Int, Int> {
        val date = mmYyDateFormatter.parse(value)
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(DEFAULT_TIME_ZONE)).apply { time = date }
        // Calendar.MONTH is zero-based, so "03/27" gives (3, 2027).
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        return Pair(month, year)
    }
}
