/*
 * Sends work to three places: post runs a lambda through the main-thread handler, postDelayed uses
 * the scheduled executor, and submit uses the I/O executor. One shared paused flag gates all
 * three, so while it is set, calls are dropped and return false instead of being queued. stop
 * shuts down both executors but leaves the handler alone.
 */
package com.brivabex.revolutpay.polling

import android.os.Handler
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class PollingTaskRunner(
    ioExecutorService: ExecutorService,
    scheduledExecutorService: ScheduledExecutorService,
    mainThreadHandler: Handler
) : Scheduler {

    private val ioExecutor = ioExecutorService
    private val scheduler = scheduledExecutorService
    private val mainHandler = mainThreadHandler
    private val paused = AtomicBoolean(false)

    /**
     * Returns true once the lambda has handed the task off and false while paused. Pausing does
     * not cancel work that was handed off earlier.
     */
    private fun <T> runIfNotPaused(lambda: () -> T): Boolean {
        if (!paused.get()) {
            lambda()
            return true
        }

        return false
    }

    override fun resume() {
        paused.set(false)
    }

    override fun post(lambda: () -> Unit): Boolean = runIfNotPaused {
        mainHandler.post {
            lambda()
        }
    }

    override fun postDelayed(lambda: () -> Unit, delay: Long, timeUnit: TimeUnit) = runIfNotPaused {
        scheduler.schedule({ lambda() }, delay, timeUnit)
    }

    override fun submit(lambda: () -> Unit) = runIfNotPaused {
        ioExecutor.submit(lambda)
    }

    override fun pause() {
        paused.set(true)
    }

    override fun stop() {
        scheduler.shutdownNow()
        ioExecutor.shutdownNow()
    }
}
