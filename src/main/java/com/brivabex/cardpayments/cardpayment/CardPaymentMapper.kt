/*
 * Declares the contract that turns card-payment events and backend states into requests, results
 * and UI state. It also checks form input, either as a whole Pay event or field by field.
 */
package com.brivabex.cardpayments.cardpayment

import com.brivabex.cardpayments.api.Result
import com.brivabex.cardpayments.client.models.Challenge
import com.brivabex.cardpayments.client.models.PaymentRequest
import com.brivabex.cardpayments.client.models.PaymentStatus
import com.brivabex.cardpayments.core.PaymentState
import com.brivabex.cardpayments.core.domain.model.PostcodeField

internal interface CardPaymentMapper {
    /**
     * Progress depends on the payment state and on whether a fingerprint challenge is present.
     */
    fun shouldShowProgress(state: PaymentState, hasFingerprintChallenge: Boolean): Boolean

    fun toPaymentRequest(
        paymentEvent: CardPaymentEvent.Pay,
        amount: Long,
        postcodeField: PostcodeField
    ): PaymentRequest.CardPaymentRequest

    /**
     * The nullable return means some state and status pairs produce no Result, so callers must
     * handle null.
     */
    fun toPaymentResult(
        state: PaymentState,
        paymentStatus: PaymentStatus
    ): Result?

    fun toErrorResult(throwable: Throwable): Result
    /**
     * Nullable, so a challenge may produce no web view.
     */
    fun toWebViewState(challenge: Challenge): WebViewState?
    fun validatePaymentInput(
        paymentEvent: CardPaymentEvent.Pay,
        postcodeField: PostcodeField
    ): PaymentFieldsValidation

    /**
     * These single-field checks return only a Boolean, whereas validatePaymentInput returns a
     * PaymentFieldsValidation for the whole event.
     */
    fun validatePan(pan: String): Boolean
    fun validateCvv(cvv: String): Boolean
    fun validateExpiryDate(date: String): Boolean
    fun validateCustomerName(name: String): Boolean
    fun validateEmail(email: String): Boolean
    fun validatePostcode(postcode: String): Boolean
    /**
     * Converts a raw state string into a PaymentState.
     */
    fun toPaymentState(state: String): PaymentState
    /**
     * Null when no known card type matches; the CVV label mapping accepts null.
     */
    fun toCardType(pan: String): CardType?
}
