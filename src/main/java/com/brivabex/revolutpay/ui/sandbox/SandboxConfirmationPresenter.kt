/*
 * Confirms a sandbox order with two blocking HTTP calls run as one submitted task: an
 * authentication request for the order token, then a confirmation carrying the transaction token
 * from that response. Results reach the View through the runner's post, whose Handler is bound to
 * the main looper. pause and resume only forward to the runner.
 */
package com.brivabex.revolutpay.ui.sandbox

import android.os.Handler
import android.os.Looper
import com.brivabex.revolutpay.data.sandbox.models.SandboxAuthenticationRequestDto
import com.brivabex.revolutpay.data.sandbox.models.SandboxAuthenticationResponseDto
import com.brivabex.revolutpay.factory.sandbox.SandboxServiceFactory
import com.brivabex.revolutpay.polling.PollingTaskRunner
import com.brivabex.revolutpay.polling.Scheduler
import java.util.concurrent.Executors
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

internal class SandboxConfirmationPresenter(private val view: View) {

    /**
     * Built with a cached pool for submitted work, a single scheduled thread and a main-looper
     * Handler, and shared by all calls on this presenter.
     */
    private val pollingController: Scheduler = PollingTaskRunner(
        Executors.newCachedThreadPool(),
        Executors.newSingleThreadScheduledExecutor(),
        Handler(Looper.getMainLooper())
    )

    fun pause() {
        pollingController.pause()
    }

    fun resume() {
        pollingController.resume()
    }

    /**
     * The Boolean is whatever submit reports, not whether the payment succeeded; the outcome
     * arrives later through View. A non-2xx authentication skips confirmation, and either failure
     * shows the same text.
     */
    fun confirmOrder(orderToken: String, returnUrl: String?): Boolean {
        return pollingController.submit {
            val authenticationResponse = requestAuthentication(orderToken = orderToken)
            if (!authenticationResponse.isSuccessful) {
                pollingController.post {
                    view.showMessage("Error happened while confirming the order")
                }
            } else {
                val confirmationResponse = sendConfirmation(authenticationResponse.body())
                if (!confirmationResponse.isSuccessful) {
                    pollingController.post {
                        view.showMessage("Error happened while confirming the order")
                    }
                } else {
                    // Reached only when both calls return a 2xx status; returnUrl is passed
                    // through unchanged, including null.
                    pollingController.post {
                        view.showMessage("Payment confirmed, proceeding back to the Order screen")
                        view.finishWithReturnUrl(returnUrl)
                    }
                }
            }
        }
    }

    private fun requestAuthentication(orderToken: String): Response<SandboxAuthenticationResponseDto> {
        val authentication: Call<SandboxAuthenticationResponseDto> = SandboxServiceFactory.sandboxService.authenticate(
            orderPublicId = orderToken,
            contentTypeHeader = CONTENT_TYPE,
            acceptHeader = ACCEPT_TYPE,
            payload = SandboxAuthenticationRequestDto(
                browserColorDepth = SCREEN_DENSITY,
                browserScreenWidth = SCREEN_WIDTH,
                browserScreenHeight = SCREEN_HEIGHT
            )
        )
        // execute blocks until the response arrives and throws on network failure, so it is only
        // called inside the submitted task.
        return authentication.execute()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private fun sendConfirmation(
        authenticationResponse: SandboxAuthenticationResponseDto?
    ): Response<ResponseBody> {
        // A null authentication body still sends the confirm call, with an empty token.
        val result: Call<ResponseBody> = SandboxServiceFactory.sandboxService.confirm(
            transactionToken = authenticationResponse?.transactionToken ?: "",
            contentTypeHeader = CONTENT_TYPE,
            acceptHeader = ACCEPT_TYPE
        )
        return result.execute()
    }

    interface View {
        fun showMessage(text: String)
        fun finishWithReturnUrl(returnUrl: String?)
    }

    companion object {
        private const val CONTENT_TYPE = "application/json"
        private const val ACCEPT_TYPE = "application/json"
        /**
         * Fixed values sent as the browser profile, not read from the device.
         */
        private const val SCREEN_DENSITY = 24
        private const val SCREEN_WIDTH = 2560
        private const val SCREEN_HEIGHT = 1440
    }
}
