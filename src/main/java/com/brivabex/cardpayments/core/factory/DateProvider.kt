/*
 * Supplies the current time as a new Date on each call.
 */
package com.brivabex.cardpayments.core.factory

import java.util.Date

object DateProvider {
    fun now() = Date()
}
