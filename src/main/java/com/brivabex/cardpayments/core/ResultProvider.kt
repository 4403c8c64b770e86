/*
 * Callback set through which PaymentResultMapperImpl builds each outcome, leaving the RESULT type
 * to the implementer. Each method backs one branch of the mapper. Only provideGenericErrorResult
 * takes nullable arguments, since it receives exception messages and unsupported-state results
 * without a stack trace.
 */
package com.brivabex.cardpayments.core

import com.brivabex.cardpayments.core.api.DeclineReason
import com.brivabex.cardpayments.core.api.FailureReason

interface ResultProvider<RESULT> {
    fun provideAuthorisedResult(): RESULT
    fun provideDeclinedResult(declineReason: DeclineReason): RESULT
    fun provideFailedResult(failureReason: FailureReason): RESULT
    fun provideNetworkErrorResult(errorCode: Int, message: String): RESULT
    fun provideApiErrorResult(errorCode: Int, errorId: String): RESULT
    fun provideGenericErrorResult(message: String?, stackTrace: String?): RESULT
    fun provideOrderNotFoundResult(): RESULT
    fun provideTimeoutResult(): RESULT
}
