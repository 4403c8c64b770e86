/*
 * Private constants fix the JSON Accept and Content-Type headers sent on every sandbox request.
 * They also fix the numbers in the authentication payload and the status code that
 * SandboxRepository turns into SandboxFailureException.
 */
package com.brivabex.revolutpay.data.sandbox

import com.brivabex.revolutpay.api.exceptions.ApiException
import com.brivabex.revolutpay.data.ResponseCallback
import com.brivabex.revolutpay.data.sandbox.models.SandboxAuthenticationRequestDto
import com.brivabex.revolutpay.data.sandbox.models.SandboxAuthenticationResponseDto
import okhttp3.ResponseBody

/**
 * Used only as the browserColorDepth value of the authentication payload.
 */
private const val HOURS_PER_DAY = 24
/**
 * Sent as browserScreenWidth, with SCREEN_HEIGHT as browserScreenHeight, in the authentication
 * payload.
 */
private const val SCREEN_WIDTH = 2560
private const val SCREEN_HEIGHT = 1440
private const val ACCEPT_JSON = "application/json"
private const val CONTENT_TYPE_JSON = "application/json"
/**
 * The only status that toSandboxError replaces with SandboxFailureException.
 */
private const val HTTP_UNPROCESSABLE_ENTITY = 422

/**
 * Sandbox actions over the sandbox service: authenticating an order gives the transaction token
 * that confirming or rejecting takes. A 422 answer is reported as SandboxFailureException, any
 * other failure as it came.
 */
internal class SandboxRepository(
    private val sandboxService: SandboxRevolutPayService
) : SandboxPaymentActions {

    /**
     * The mapper keeps only transactionToken from the answer. An empty body fails with
     * SandboxFailureException, since no token means confirm or reject cannot follow.
     */
    override fun authenticateOrder(
        orderPublicId: String,
        onSuccess: (transactionToken: String) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        sandboxService.authenticate(
            orderPublicId = orderPublicId,
            acceptHeader = ACCEPT_JSON,
            contentTypeHeader = CONTENT_TYPE_JSON,
            payload = SandboxAuthenticationRequestDto(
                browserColorDepth = HOURS_PER_DAY,
                browserScreenWidth = SCREEN_WIDTH,
                browserScreenHeight = SCREEN_HEIGHT
            )
        ).enqueue(
            ResponseCallback(
                mapper = SandboxAuthenticationResponseDto::transactionToken,
                onSuccess = onSuccess,
                onError = { onError(it.toSandboxError()) },
                onEmpty = { onError(SandboxFailureException) }
            )
        )
    }

    /**
     * Takes the token that authenticateOrder produced.
     */
    override fun confirmTransaction(transactionToken: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        sandboxService.confirm(transactionToken, ACCEPT_JSON, CONTENT_TYPE_JSON)
            .enqueue(transactionCallback(onSuccess, onError))
    }

    override fun rejectTransaction(transactionToken: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        sandboxService.reject(transactionToken, ACCEPT_JSON, CONTENT_TYPE_JSON)
            .enqueue(transactionCallback(onSuccess, onError))
    }

    /**
     * Confirm and reject answer with no body that matters, so an empty answer is success too.
     */
    private fun transactionCallback(onSuccess: () -> Unit, onError: (Throwable) -> Unit) =
        ResponseCallback<ResponseBody, Unit>(
            mapper = { },
            onSuccess = { onSuccess() },
            onError = { onError(it.toSandboxError()) },
            onEmpty = { onSuccess() }
        )

    /**
     * For example, an ApiException with httpErrorCode 422 becomes SandboxFailureException, while
     * one with 500, or any other Throwable, is passed on unchanged.
     */
    private fun Throwable.toSandboxError(): Throwable =
        if (this is ApiException && httpErrorCode == HTTP_UNPROCESSABLE_ENTITY) SandboxFailureException else this
}
