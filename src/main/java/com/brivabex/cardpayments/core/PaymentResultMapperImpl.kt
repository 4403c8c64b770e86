/*
 * Maps payment states, reason strings and thrown errors onto RESULT values, delegating the
 * construction of each outcome to a ResultProvider. A state string goes through toPaymentState,
 * and that state plus the PaymentStatus then go to toPaymentResult. toPaymentResult returns null
 * until the state is a final outcome. Reason strings become enums through toDeclineReason and
 * toFailureReason, and exceptions go through toErrorResult.
 */
package com.brivabex.cardpayments.core

import com.brivabex.cardpayments.client.models.NetworkError
import com.brivabex.cardpayments.client.models.PaymentError
import com.brivabex.cardpayments.client.models.PaymentStatus
import com.brivabex.cardpayments.core.api.DeclineReason
import com.brivabex.cardpayments.core.api.FailureReason

/**
 * Holds no state of its own beyond the provider, so every result instance comes from
 * resultProvider.
 */
class PaymentResultMapperImpl<RESULT>(private val resultProvider: ResultProvider<RESULT>) :
    PaymentResultMapper<RESULT> {

    @Suppress("CyclomaticComplexMethod", "MagicNumber", "LongMethod")
    override fun toPaymentResult(state: PaymentState, paymentStatus: PaymentStatus): RESULT? =
        when (state) {
            // These states are not outcomes yet, so the caller gets null and must treat it as
            // "keep waiting", not as an error.
            PaymentState.PENDING,
            PaymentState.AUTHORISATION_STARTED,
            PaymentState.AUTHENTICATION_CHALLENGE,
            PaymentState.AUTHENTICATION_VERIFIED,
            -> null
            // Every state from authorisation onward counts as success, including capture and
            // completion.
            PaymentState.AUTHORISATION_PASSED,
            PaymentState.AUTHORISED,
            PaymentState.CAPTURE_STARTED,
            PaymentState.CAPTURED,
            PaymentState.COMPLETING,
            PaymentState.COMPLETED,
            -> resultProvider.provideAuthorisedResult()
            // A missing or unrecognised decline reason still produces a declined result, carrying
            // DeclineReason.UNKNOWN.
            PaymentState.DECLINING,
            PaymentState.DECLINED,
            -> resultProvider.provideDeclinedResult(toDeclineReason(paymentStatus.declineReason) ?: DeclineReason.UNKNOWN)
            // Same fallback as declines: a null failureReason gives null from toFailureReason,
            // which the elvis turns into FailureReason.UNKNOWN.
            PaymentState.FAILING,
            PaymentState.FAILED,
            -> resultProvider.provideFailedResult(toFailureReason(paymentStatus.failureReason) ?: FailureReason.UNKNOWN)
            // Refund and cancellation states are reported as a generic error with a fixed message
            // and no stack trace.
            PaymentState.REFUND_VALIDATED,
            PaymentState.REFUND_STARTED,
            PaymentState.CANCELLATION_STARTED,
            PaymentState.CANCELLING,
            PaymentState.CANCELLED,
            -> resultProvider.provideGenericErrorResult(
                UNSUPPORTED_PAYMENT_STATE_ERROR_MESSAGE,
                null
            )
            // An unmatched state string becomes UNKNOWN in toPaymentState and lands here, so it is
            // treated like an in-progress state rather than as an error.
            PaymentState.UNKNOWN -> null
        }

    /**
     * The match is exact and case-sensitive on lower snake_case codes, so "Insufficient_Funds"
     * falls through to UNKNOWN.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun toDeclineReason(errorReason: String?): DeclineReason? = when (errorReason) {
        "invalid_transaction" -> DeclineReason.INVALID_TRANSACTION
        "3ds_challenge_failed" -> DeclineReason.THREE_DS_CHALLENGE_FAILED
        "issuer_decline" -> DeclineReason.ISSUER_DECLINE
        "transaction_not_allowed" -> DeclineReason.TRANSACTION_NOT_ALLOWED
        "unknown_card" -> DeclineReason.UNKNOWN_CARD
        "no_such_issuer" -> DeclineReason.NO_SUCH_ISSUER
        "invalid_cvv" -> DeclineReason.INVALID_CVV
        "invalid_pin" -> DeclineReason.INVALID_PIN
        "invalid_email" -> DeclineReason.INVALID_EMAIL
        "suspected_fraud" -> DeclineReason.SUSPECTED_FRAUD
        "invalid_phone" -> DeclineReason.INVALID_PHONE
        "3ds_challenge_abandoned" -> DeclineReason.THREE_DS_CHALLENGE_ABANDONED
        "card_not_enrolled_to_three_ds" -> DeclineReason.CARD_NOT_ENROLLED_TO_THREE_DS
        "high_risk" -> DeclineReason.HIGH_RISK
        "invalid_amount" -> DeclineReason.INVALID_AMOUNT
        "pin_try_exceeded" -> DeclineReason.PIN_TRIES_EXCEEDED
        "no_common_supported_three_ds_version" -> DeclineReason.NO_COMMON_SUPPORTED_THREE_DS_VERSION
        "customer_verification_failed" -> DeclineReason.CUSTOMER_VERIFICATION_FAILED
        "invalid_expiry" -> DeclineReason.INVALID_EXPIRY
        "invalid_account" -> DeclineReason.INVALID_ACCOUNT
        "invalid_address" -> DeclineReason.INVALID_ADDRESS
        "security_violation" -> DeclineReason.SECURITY_VIOLATION
        "law_violation" -> DeclineReason.LAW_VIOLATION
        "technical_error" -> DeclineReason.TECHNICAL_ERROR
        "new_card_not_unblocked" -> DeclineReason.NEW_CARD_NOT_UNBLOCKED
        "withdrawal_frequency_exceeded" -> DeclineReason.WITHDRAWAL_FREQUENCY_EXCEEDED
        "authentication_required" -> DeclineReason.AUTHENTICATION_REQUIRED
        "invalid_card" -> DeclineReason.INVALID_CARD
        "customer_challenge_failed" -> DeclineReason.CUSTOMER_CHALLENGE_FAILED
        "lost_card" -> DeclineReason.LOST_CARD
        "withdrawal_limit_exceeded" -> DeclineReason.WITHDRAWAL_LIMIT_EXCEEDED
        "issuer_not_available" -> DeclineReason.ISSUER_NOT_AVAILABLE
        "currency_not_supported" -> DeclineReason.CURRENCY_NOT_SUPPORTED
        "rejected_by_customer" -> DeclineReason.REJECTED_BY_CUSTOMER
        "restricted_card" -> DeclineReason.RESTRICTED_CARD
        "cardholder_name_missing" -> DeclineReason.CARDHOLDER_NAME_MISSING
        "invalid_merchant" -> DeclineReason.INVALID_MERCHANT
        "stolen_card" -> DeclineReason.STOLEN_CARD
        "pin_required" -> DeclineReason.PIN_REQUIRED
        "expired_card" -> DeclineReason.EXPIRED_CARD
        "customer_name_mismatch" -> DeclineReason.CUSTOMER_NAME_MISMATCH
        "transaction_not_allowed_for_cardholder" -> DeclineReason.TRANSACTION_NOT_ALLOWED_FOR_CARDHOLDER
        "pick_up_card" -> DeclineReason.PICK_UP_CARD
        "payment_attempt_blocked" -> DeclineReason.PAYMENT_ATTEMPT_BLOCKED
        "insufficient_funds" -> DeclineReason.INSUFFICIENT_FUNDS
        "customer_challenge_abandoned" -> DeclineReason.CUSTOMER_CHALLENGE_ABANDONED
        "do_not_honour" -> DeclineReason.DO_NOT_HONOUR
        "invalid_country" -> DeclineReason.INVALID_COUNTRY
        "3ds_challenge_failed_manually" -> DeclineReason.THREE_DS_CHALLENGE_FAILED_MANUALLY
        // A null reason yields null, while any unrecognised non-null string yields UNKNOWN. Inside
        // toPaymentResult, both cases end up as UNKNOWN.
        null -> null
        else -> DeclineReason.UNKNOWN
    }

    /**
     * Covers fewer codes than toDeclineReason. A code listed only there, such as "lost_card", maps
     * to FailureReason.UNKNOWN here.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun toFailureReason(errorReason: String?): FailureReason? = when (errorReason) {
        "3ds_challenge_failed" -> FailureReason.THREE_DS_CHALLENGE_FAILED
        "unknown_card" -> FailureReason.UNKNOWN_CARD
        "invalid_cvv" -> FailureReason.INVALID_CVV
        "invalid_pin" -> FailureReason.INVALID_PIN
        "invalid_email" -> FailureReason.INVALID_EMAIL
        "invalid_phone" -> FailureReason.INVALID_PHONE
        "3ds_challenge_abandoned" -> FailureReason.THREE_DS_CHALLENGE_ABANDONED
        "high_risk" -> FailureReason.HIGH_RISK
        "invalid_amount" -> FailureReason.INVALID_AMOUNT
        "invalid_expiry" -> FailureReason.INVALID_EXPIRY
        "invalid_address" -> FailureReason.INVALID_ADDRESS
        "technical_error" -> FailureReason.TECHNICAL_ERROR
        "invalid_card" -> FailureReason.INVALID_CARD
        "customer_challenge_failed" -> FailureReason.CUSTOMER_CHALLENGE_FAILED
        "withdrawal_limit_exceeded" -> FailureReason.WITHDRAWAL_LIMIT_EXCEEDED
        "issuer_not_available" -> FailureReason.ISSUER_NOT_AVAILABLE
        "rejected_by_customer" -> FailureReason.REJECTED_BY_CUSTOMER
        "restricted_card" -> FailureReason.RESTRICTED_CARD
        "cardholder_name_missing" -> FailureReason.CARDHOLDER_NAME_MISSING
        "invalid_merchant" -> FailureReason.INVALID_MERCHANT
        "expired_card" -> FailureReason.EXPIRED_CARD
        "customer_name_mismatch" -> FailureReason.CUSTOMER_NAME_MISMATCH
        "transaction_not_allowed_for_cardholder" -> FailureReason.TRANSACTION_NOT_ALLOWED_FOR_CARDHOLDER
        "pick_up_card" -> FailureReason.PICK_UP_CARD
        "insufficient_funds" -> FailureReason.INSUFFICIENT_FUNDS
        "customer_challenge_abandoned" -> FailureReason.CUSTOMER_CHALLENGE_ABANDONED
        "do_not_honour" -> FailureReason.DO_NOT_HONOUR
        "invalid_country" -> FailureReason.INVALID_COUNTRY
        "3ds_challenge_failed_manually" -> FailureReason.THREE_DS_CHALLENGE_FAILED_MANUALLY
        // Null stays null here too, keeping "no reason given" distinct from an unrecognised one
        // for direct callers.
        null -> null
        else -> FailureReason.UNKNOWN
    }

    /**
     * Only the input is uppercased before comparison. Each entry's value is compared as stored, so
     * an entry matches only if its value is uppercase. Every call scans all entries linearly.
     */
    @Suppress("MagicNumber")
    override fun toPaymentState(state: String): PaymentState =
        PaymentState.values().firstOrNull { it.value == state.uppercase() } ?: PaymentState.UNKNOWN

    /**
     * Branch order matters only for the specific types. Anything that is neither a NetworkError
     * nor a PaymentError becomes a generic error.
     */
    override fun toErrorResult(throwable: Throwable): RESULT = when (throwable) {
        is NetworkError -> resultProvider.provideNetworkErrorResult(
            throwable.code,
            throwable.errorMessage
        )

        is PaymentError -> when (throwable.code) {
            // The order-not-found code gets a dedicated result without code or errorId. All other
            // API codes are passed through with their errorId.
            ORDER_NOT_FOUND_ERROR_CODE -> resultProvider.provideOrderNotFoundResult()
            else -> resultProvider.provideApiErrorResult(throwable.code, throwable.errorId)
        }

        else -> resultProvider.provideGenericErrorResult(
            throwable.message,
            throwable.stackTraceToString()
        )
    }

    /**
     * No timing happens here. The caller decides when a timeout has occurred and only asks for the
     * matching result.
     */
    override fun getTimeoutResult(): RESULT = resultProvider.provideTimeoutResult()
}
