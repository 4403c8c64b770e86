/*
 * Returns the current wall-clock time in epoch milliseconds.
 */
package com.brivabex.revolutpay.polling

internal class Clock {
    fun now() = System.currentTimeMillis()
}
