package com.brivabex.cardpayments.api

import android.os.Parcel
import android.os.Parcelable
import com.brivabex.cardpayments.core.api.DeclineReason
import com.brivabex.cardpayments.core.api.FailureReason
import kotlinx.parcelize.Parcelize

/**
 * The result of a card payment made by [com.brivabex.cardpayments.api.RevolutPaymentApi.buildCardPaymentIntent]
 * retrieved using [com.brivabex.cardpayments.api.RevolutPaymentApi.mapIntentToResult]
 */
sealed class Result {

    /**
     * The payment was authorised
     */
    object Authorised : Result()

    /**
     * The payment was declined
     */
    @Parcelize
    data class Declined(val declineReason: DeclineReason) : Result(), Parcelable

    /**
     * The payment failed
     */
    @Parcelize
    data class Failed(val failureReason: FailureReason) : Result(), Parcelable

    /**
     * Base class for all errors
     */
    sealed class Error : Result() {

        /**
         * Returned when a call to the server times out
         */
        object TimeoutError : Error()

        /**
         * Returned when the order with the given ID is not found
         */
        object OrderNotFound : Error()

        /**
         * Returned when the server responds with an API error
         */
        @Parcelize
        data class ApiError(val errorCode: Int, val errorId: String) : Error(), Parcelable

        /**
         * Returned whenever any other error occurs.
         */
        @Parcelize
        data class GenericError(val message: String?, val stackTrace: String?) : Error(), Parcelable

        /**
         * Returned when an error occurs in networking
         */
        @Parcelize
        data class NetworkError(val errorCode: Int, val message: String) : Error(), Parcelable

        object OrderNotAvailable : Error()
    }
}
