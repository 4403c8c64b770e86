/*
 * Contract for running work on a background, main-thread or delayed executor.
 */
package com.brivabex.cardpayments.core.executor

import java.util.concurrent.TimeUnit

interface SchedulerService {

    fun onIo(lambda: () -> Unit)

    fun onMain(lambda: () -> Unit)

    fun onScheduled(lambda: () -> Unit, delay: Long, timeUnit: TimeUnit)

    fun stop()
}
