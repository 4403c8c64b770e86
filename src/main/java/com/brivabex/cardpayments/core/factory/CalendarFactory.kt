/*
 * Builds calendars fixed to the UTC time zone.
 */
package com.brivabex.cardpayments.core.factory

import java.util.Calendar
import java.util.TimeZone

object CalendarFactory {
    fun createCalendar(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
}
