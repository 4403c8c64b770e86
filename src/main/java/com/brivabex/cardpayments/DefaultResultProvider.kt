/*
 * Translates each outcome reported through the generic ResultProvider interface into the matching
 * public Result subtype, one method per outcome.
 */
package com.brivabex.cardpayments

import com.brivabex.cardpayments.api.Result
import com.brivabex.cardpayments.core.ResultProvider
import com.brivabex.cardpayments.core.api.DeclineReason
import com.brivabex.cardpayments.core.api.FailureReason

internal class DefaultResultProvider : ResultProvider<Result> {

    override fun provideApiErrorResult(
        errorCode: Int,
        errorId: String
    ) = Result.Error.ApiError(errorCode, errorId)

    /**
     * Authorised, OrderNotFound and TimeoutError are Kotlin objects, so their methods return the
     * same instance on every call.
     */
    override fun provideAuthorisedResult() = Result.Authorised

    override fun provideDeclinedResult(declineReason: DeclineReason) =
        Result.Declined(declineReason)

    override fun provideFailedResult(failureReason: FailureReason) =
        Result.Failed(failureReason)

    /**
     * A null message or stack trace is stored as null in GenericError, not replaced with a
     * placeholder.
     */
    override fun provideGenericErrorResult(
        message: String?,
        stackTrace: String?
    ) = Result.Error.GenericError(message, stackTrace)

    override fun provideNetworkErrorResult(
        errorCode: Int,
        message: String
    ) = Result.Error.NetworkError(errorCode, message)

    override fun provideOrderNotFoundResult() =
        Result.Error.OrderNotFound

    override fun provideTimeoutResult() =
        Result.Error.TimeoutError
}
