/*
 * Supplies the current wall-clock time in epoch milliseconds through an injectable instance.
 */
package com.brivabex.cardpayments.core.poller

internal class TimeProvider {
    fun currentTime(): Long = System.currentTimeMillis()
}
