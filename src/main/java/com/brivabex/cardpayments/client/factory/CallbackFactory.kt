package com.brivabex.cardpayments.client.factory

import com.brivabex.cardpayments.client.data.models.PaymentErrorDto
import com.brivabex.cardpayments.client.models.NetworkError
import com.brivabex.cardpayments.client.models.PaymentError
import retrofit2.Callback

/**
 * Implemented by CallbackFactoryImpl, which uses a PaymentErrorFactory to parse error bodies.
 * Mapping to app models is left to the caller's lambdas.
 */
internal interface CallbackFactory {

    /**
     * Creates a Retrofit callback that passes a successful body through [mapTo] to [success].
     * An error body is parsed as a payment error and mapped with [mapError]; if it can't be
     * parsed, the HTTP code and message are mapped with [mapNetworkError]. Both go to [failure].
     */
    fun <T : Any, R> createCallback(
        success: (R) -> Unit,
        failure: (Throwable) -> Unit,
        mapTo: (T) -> R,
        mapError: (PaymentErrorDto) -> PaymentError,
        mapNetworkError: (Int, String) -> NetworkError
    ): Callback<T>
}
