/*
 * Sends work to the injected executors: onIo to the IO pool, onMain to the main-thread Handler,
 * and onScheduled to the scheduled executor after the delay. stop calls shutdownNow on both
 * executors but leaves the Handler alone, so main-thread posts are not stopped.
 */
package com.brivabex.cardpayments.core.executor

import android.os.Handler
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class SchedulerServiceImpl(
    private val ioExecutorService: ExecutorService,
    private val scheduledExecutorService: ScheduledExecutorService,
    private val mainThreadHandler: Handler
) : SchedulerService {

    override fun onIo(lambda: () -> Unit) {
        ioExecutorService.submit(lambda)
    }

    override fun onMain(lambda: () -> Unit) {
        mainThreadHandler.post(lambda)
    }

    override fun onScheduled(lambda: () -> Unit, delay: Long, timeUnit: TimeUnit) {
        scheduledExecutorService.schedule(lambda, delay, timeUnit)
    }

    override fun stop() {
        scheduledExecutorService.shutdownNow()
        ioExecutorService.shutdownNow()
    }
}
