/*
 * Runs lambdas now or after a delay; OrderStatePoller treats a true result from post as delivered.
 */
package com.brivabex.revolutpay.polling

import java.util.concurrent.TimeUnit

internal interface Scheduler {
    fun postDelayed(lambda: () -> Unit, delay: Long, timeUnit: TimeUnit): Boolean
    fun submit(lambda: () -> Unit): Boolean
    fun post(lambda: () -> Unit): Boolean
    fun pause()
    fun resume()
    fun stop()
}
