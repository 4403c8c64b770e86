/*
 * Polls a payment's status for publicId until a final result, a 3DS challenge, an error or the
 * timeout ends it, and reports through the result, status and challenge notifiers. Fetch responses
 * come in through the handler interfaces and are moved to the main thread. They are acted on only
 * while polling; otherwise the latest is kept as pendingState. tryStartPolling starts or resumes
 * polling and replays a kept response, stopPolling pauses it, and once isFinished is set nothing
 * restarts it.
 */
package com.brivabex.cardpayments.core.poller

import com.brivabex.cardpayments.client.RevolutPayment
import com.brivabex.cardpayments.client.handler.PaymentErrorHandler
import com.brivabex.cardpayments.client.handler.PaymentResultHandler
import com.brivabex.cardpayments.client.models.Challenge
import com.brivabex.cardpayments.client.models.PaymentStatus
import com.brivabex.cardpayments.core.PaymentResultMapper
import com.brivabex.cardpayments.core.PaymentState
import com.brivabex.cardpayments.core.executor.SchedulerService
import com.brivabex.cardpayments.core.provider.RevolutPaymentProvider
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The window is counted from the first start, and 300000 ms is five minutes; time spent stopped
 * still counts because the start time is never reset.
 */
private const val POLLING_TIMEOUT_MILLISECONDS = 300000L
/**
 * Delay before each follow-up fetch and before a retry after an IOException.
 */
private const val POLLING_INTERVAL_MILLISECONDS = 2000L

internal class StatePoller<RESULT>(
    private val schedulerService: SchedulerService,
    private val revolutPaymentProvider: RevolutPaymentProvider,
    private val paymentResultMapper: PaymentResultMapper<RESULT>,
    private val timeProvider: TimeProvider,
    var publicId: String? = null
) : PaymentResultHandler, PaymentErrorHandler {

    /**
     * A response that arrived while polling was stopped, kept so tryStartPolling can replay it.
     */
    private sealed class PendingState {
        data class Status(val paymentStatus: PaymentStatus) : PendingState()
        data class Error(val error: Throwable) : PendingState()
    }

    /**
     * pollingStartTime stays null until the first start; isFinished is terminal because nothing
     * clears it.
     */
    private data class State(
        val pollingStartTime: Long? = null,
        val isPolling: Boolean = false,
        val isFinished: Boolean = false,
        val pendingState: PendingState? = null
    )

    /**
     * Built on first use from the provider, which is given this poller to receive responses.
     */
    private val revolutPayment: RevolutPayment by lazy {
        revolutPaymentProvider.getRevolutPayment(
            this
        )
    }

    private var state = State()

    /**
     * True from scheduling a fetch until its response reaches the main thread, so tryStartPolling
     * does not queue a second fetch.
     */
    private var isFetchInFlight = false

    private var resultNotifier: ((RESULT) -> Unit)? = null
    private var statusNotifier: ((PaymentStatus, PaymentState) -> Unit)? = null
    private var challengeNotifier: ((String, Challenge) -> Unit)? = null

    fun setResultNotifier(resultNotifier: ((RESULT) -> Unit)?) {
        this.resultNotifier = resultNotifier
    }

    fun setStatusNotifier(statusNotifier: (PaymentStatus, PaymentState) -> Unit) {
        this.statusNotifier = statusNotifier
    }

    fun setChallengeNotifier(challengeNotifier: (String, Challenge) -> Unit) {
        this.challengeNotifier = challengeNotifier
    }

    /**
     * Example: with a start of 1000, a time of 300999 leaves 1 and polling continues, while 301000
     * leaves 0 and it ends with the timeout result. On the first call the current time becomes the
     * start.
     */
    private fun checkTimeout(noTimeoutHandler: () -> Unit) {

        val currentTime = timeProvider.currentTime()
        val pollingStartTime = state.pollingStartTime ?: currentTime

        if (pollingStartTime + POLLING_TIMEOUT_MILLISECONDS - currentTime > 0L) {
            state = state.copy(pollingStartTime = pollingStartTime, isPolling = true)
            noTimeoutHandler()
        } else {
            state = state.copy(isFinished = true, isPolling = false)
            resultNotifier?.invoke(paymentResultMapper.getTimeoutResult())
        }
    }

    private fun fetchData(
        delay: Long,
        id: String
    ) {
        isFetchInFlight = true
        schedulerService.onScheduled({
            revolutPayment.fetchOrderPayment(id, this@StatePoller)
        }, delay, TimeUnit.MILLISECONDS)
    }

    private fun handleResponse(
        potentialPendingState: PendingState,
        action: () -> Unit
    ) {
        // Responses are moved to the main thread before any state is touched.
        schedulerService.onMain {
            isFetchInFlight = false
            // While polling, each response first rechecks the timeout; when stopped, it is stored
            // and replaces any earlier pending one.
            if (state.isPolling) {
                checkTimeout { action() }
                return@onMain
            }
            state = state.copy(pendingState = potentialPendingState)
        }
    }

    private fun handleError(throwable: Throwable) {
        // IOExceptions are retried without ending polling; with no publicId nothing is scheduled.
        if (throwable is IOException) {
            publicId?.let { id ->
                // TIP simple retry with constant interval
                fetchData(POLLING_INTERVAL_MILLISECONDS, id)
            }
            return
        }

        state = state.copy(isFinished = true, isPolling = false)
        resultNotifier?.invoke(paymentResultMapper.toErrorResult(throwable))
    }

    private fun handleStatus(paymentStatus: PaymentStatus) {
        val paymentState = paymentResultMapper.toPaymentState(paymentStatus.paymentState)
        val finalResult = paymentResultMapper.toPaymentResult(paymentState, paymentStatus)

        // A non-null mapped result is final and ends polling.
        if (finalResult != null) {
            state = state.copy(isFinished = true, isPolling = false)
            resultNotifier?.invoke(finalResult)
            return
        }

        // A 3DS challenge stops polling only when a challengeNotifier is set; without one, it is
        // polled like any other non-final status.
        if (
            paymentStatus.challenge is Challenge.ThreeDS &&
            challengeNotifier != null
        ) {
            schedulerService.onMain {
                state = state.copy(isFinished = true, isPolling = false)
                challengeNotifier?.invoke(paymentStatus.publicId, paymentStatus.challenge)
            }
            // Returns before statusNotifier, so a challenge is not also reported as a status.
            return
        } else {
            publicId?.let { id ->
                fetchData(POLLING_INTERVAL_MILLISECONDS, id)
            }
        }

        // Reached only for non-final statuses, after the next fetch is scheduled.
        statusNotifier?.invoke(paymentStatus, paymentState)

    }

    override fun onErrorResponse(throwable: Throwable) {
        handleResponse(PendingState.Error(throwable)) {
            handleError(throwable)
        }
    }

    override fun onPaymentStatusResponse(paymentStatus: PaymentStatus) {
        handleResponse(PendingState.Status(paymentStatus)) {
            handleStatus(paymentStatus)
        }
    }

    /**
     * Pauses without cancelling a scheduled fetch; that fetch's response is then kept as
     * pendingState.
     */
    fun stopPolling() {
        state = state.copy(isPolling = false)
    }

    fun tryStartPolling() {
        val curPublicId = publicId ?: return
        // Needs a publicId and does nothing if already polling or finished.
        if (state.isPolling || state.isFinished) return

        checkTimeout {
            // Trying to apply results missed while polling was stopped
            val pendingState = state.pendingState
            when {
                pendingState is PendingState.Error -> {
                    state = state.copy(pendingState = null)
                    handleError(pendingState.error)
                }
                pendingState is PendingState.Status -> {
                    state = state.copy(pendingState = null)
                    handleStatus(pendingState.paymentStatus)
                }
                pendingState == null -> {
                    // Nothing missed, so fetch at once unless an earlier fetch is still in flight.
                    if (!isFetchInFlight) fetchData(0L, curPublicId)
                }
            }
        }
    }
}
