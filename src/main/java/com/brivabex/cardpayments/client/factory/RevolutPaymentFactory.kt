/*
 * Builds the payment implementation from a Retrofit PaymentService on the shared HttpClientFactory
 * client, so no merchant key header is sent, plus a new mapper, the caller's error handler and a
 * callback factory that parses error bodies with a new Gson.
 */
package com.brivabex.cardpayments.client.factory

import com.google.gson.Gson
import com.brivabex.cardpayments.client.RevolutPayment
import com.brivabex.cardpayments.client.RevolutPaymentImpl
import com.brivabex.cardpayments.client.data.PaymentService
import com.brivabex.cardpayments.client.data.network.HttpClientFactory
import com.brivabex.cardpayments.client.handler.PaymentErrorHandler
import com.brivabex.cardpayments.client.mapper.PaymentDataMapperImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object RevolutPaymentFactory {

    private fun createCallbackFactory(errorFactory: PaymentErrorFactory): CallbackFactory {
        return CallbackFactoryImpl(paymentErrorFactory = errorFactory)
    }

    /**
     * Built anew on each create call; only the underlying OkHttp client is reused.
     */
    private fun createPaymentService(baseUrl: String): PaymentService {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(HttpClientFactory.httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(PaymentService::class.java)
    }

    /**
     * paymentsBaseUrl must meet Retrofit's baseUrl rules, such as a trailing slash when it has a
     * path, or building the service throws.
     */
    fun create(
        paymentsBaseUrl: String,
        paymentErrorHandler: PaymentErrorHandler
    ): RevolutPayment {
        return RevolutPaymentImpl(
            paymentService = createPaymentService(baseUrl = paymentsBaseUrl),
            mapper = PaymentDataMapperImpl(),
            paymentErrorHandler = paymentErrorHandler,
            callbackFactory = createCallbackFactory(errorFactory = PaymentErrorFactoryImpl(gson = Gson()))
        )
    }
}
