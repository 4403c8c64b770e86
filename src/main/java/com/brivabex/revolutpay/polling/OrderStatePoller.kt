/*
 * Polls an order's state until it completes, fails or times out, tied to a lifecycle. start()
 * records the start time and fetches on the scheduler; a non-completed state or unknown-host error
 * schedules another fetch, while completion or any other error is posted and stops polling.
 * Lifecycle events arrive through a CallbackAdapter registered with LifecycleProxy: pause and stop
 * pause the scheduler, resume restarts it and fetches at once, destroy stops everything.
 */
package com.brivabex.revolutpay.polling

import com.brivabex.revolutpay.api.OrderState
import com.brivabex.revolutpay.api.exceptions.OrderStateException
import com.brivabex.revolutpay.data.PaymentSessionApi
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Implements periodic order state polling
 */
internal class OrderStatePoller(
    private val orderToken: String,
    private val lifecycleProxy: LifecycleProxy,
    private val schedulerService: Scheduler,
    private val onCompletedState: (String) -> Unit,
    private val onErrorHappened: (Throwable) -> Unit,
    private val apiService: PaymentSessionApi,
    private val timestampProvider: Clock = Clock(),
    private val period: Long = 3L,
    private val timeout: Long = 600L,
    private val timeUnit: TimeUnit = TimeUnit.SECONDS
) : Poller {

    // Set by start() and cleared by stop(). While it is null, a poll attempt reports an error
    // and no next poll is scheduled.
    private var startedAt: Long? = null
    /**
     * The same adapter instance is added in init and removed in stop, so the proxy finds it.
     */
    private val pollingCallback = CallbackAdapter()

    // Bumped by resume() so a delayed poll scheduled before it no longer runs.
    @Volatile
    private var pollGeneration = 0

    init {
        lifecycleProxy.addCallback(pollingCallback)
    }

    private fun toMillis(value: Long) = timeUnit.toMillis(value)

    private fun notifyError(error: Throwable) {
        // Every delivered result ends polling, which also unregisters from lifecycle events. A
        // result refused while paused keeps polling, so resume() fetches and reports it again.
        if (schedulerService.post { onErrorHappened(error) }) stop()
    }

    private fun notifyCompleted() {
        if (schedulerService.post { onCompletedState(orderToken) }) stop()
    }

    private fun execute() {
        if (startedAt == null) {
            notifyError(OrderStateException("Cannot get the order state"))
            return
        }
        schedulerService.submit {
            try {
                val orderState = apiService.fetchOrderState(orderToken)
                when (orderState) {
                    OrderState.COMPLETED -> {
                        notifyCompleted()
                    }
                    else -> {
                        scheduleNextPoll()
                    }
                }
            } catch (e: UnknownHostException) {
                // An unknown host is handled as passing: polling retries on the usual period
                // instead of failing.
                scheduleNextPoll()
            } catch (e: Exception) {
                notifyError(e)
            }
        }
    }

    private fun scheduleNextPoll() {
        startedAt?.let {
            // Example: period 3 s, timeout 600 s; at 598.5 s elapsed timeLeft is 1500 ms, so the
            // last poll waits 1500 ms; once 600 s pass, timeLeft is at most 0 and a timeout error
            // is posted.
            val timeLeft = it + toMillis(timeout) - timestampProvider.now()
            val nextPoll = minOf(toMillis(period), timeLeft)
            if (nextPoll > 0) {
                val generation = pollGeneration
                schedulerService.postDelayed(
                    { if (generation == pollGeneration) execute() },
                    nextPoll,
                    TimeUnit.MILLISECONDS
                )
            } else {
                notifyError(OrderStateException("Timeout has passed"))
            }
        }
    }

    override fun start() {
        startedAt = timestampProvider.now()
        execute()
    }

    override fun resume() {
        schedulerService.resume()
        // Bumped after the scheduler resumes and before the fetch below, so that fetch's follow-up
        // polls carry the new generation and form the only live chain.
        pollGeneration++
        execute()
    }

    override fun pause() {
        schedulerService.pause()
    }

    override fun stop() {
        schedulerService.stop()
        startedAt = null
        lifecycleProxy.removeCallback(pollingCallback)
    }

    override fun onDestroy() = stop()

    /**
     * Unlike onDestroy, this only pauses, keeping startedAt and the registration so a later resume
     * continues polling.
     */
    override fun onStop() = schedulerService.pause()

    private inner class CallbackAdapter : PollingCallback {
        override fun resume() = this@OrderStatePoller.resume()

        override fun pause() = this@OrderStatePoller.pause()

        override fun onDestroy() = this@OrderStatePoller.onDestroy()

        override fun onStop() = this@OrderStatePoller.onStop()
    }
}
