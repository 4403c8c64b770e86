/*
 * Contract for turning payment states, reason codes, errors and timeouts into a caller-chosen
 * RESULT type. Nullable returns let implementations report "no result yet" or an unrecognised
 * reason.
 */
package com.brivabex.cardpayments.core

import com.brivabex.cardpayments.client.models.PaymentStatus
import com.brivabex.cardpayments.core.api.DeclineReason
import com.brivabex.cardpayments.core.api.FailureReason

interface PaymentResultMapper<RESULT> {
    fun getTimeoutResult(): RESULT
    fun toDeclineReason(errorReason: String?): DeclineReason?
    fun toErrorResult(throwable: Throwable): RESULT
    fun toFailureReason(errorReason: String?): FailureReason?
    fun toPaymentResult(state: PaymentState, paymentStatus: PaymentStatus): RESULT?
    fun toPaymentState(state: String): PaymentState
}
