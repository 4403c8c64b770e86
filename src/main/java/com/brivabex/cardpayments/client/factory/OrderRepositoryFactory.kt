/*
 * Assembles an order repository whose HTTP client sends the merchant key as a bearer token on top
 * of the shared client's interceptors. The one public builder creates the keyed service, a mapper,
 * and a callback factory backed by a Gson payment error parser, then hands them with the caller's
 * error handler to OrderRepositoryImpl.
 */
package com.brivabex.cardpayments.client.factory

import com.google.gson.Gson
import com.brivabex.cardpayments.client.OrderRepository
import com.brivabex.cardpayments.client.OrderRepositoryImpl
import com.brivabex.cardpayments.client.data.OrderDetailsService
import com.brivabex.cardpayments.client.data.network.HttpClientFactory
import com.brivabex.cardpayments.client.data.network.MerchantAuthInterceptor
import com.brivabex.cardpayments.client.handler.PaymentErrorHandler
import com.brivabex.cardpayments.client.mapper.PaymentDataMapperImpl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object OrderRepositoryFactory {

    private fun createCallbackFactory(errorFactory: PaymentErrorFactory): CallbackFactory {
        return CallbackFactoryImpl(paymentErrorFactory = errorFactory)
    }

    private fun createHttpClient(merchantPublicKey: String): OkHttpClient {
        // newBuilder derives a client that shares the base client's connection pool and
        // dispatcher; the auth interceptor runs after ApiVersionInterceptor, and the shared client
        // itself stays unchanged.
        return HttpClientFactory.httpClient
            .newBuilder()
            .addInterceptor(MerchantAuthInterceptor(merchantPublicKey = merchantPublicKey))
            .build()
    }

    private fun createOrderDetailsService(
        baseUrl: String,
        merchantPublicKey: String
    ): OrderDetailsService {
        // Same converter order as the other factories, but on the keyed client rather than the
        // shared one.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createHttpClient(merchantPublicKey))
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(OrderDetailsService::class.java)
    }

    fun createRevolutOrderRepository(
        orderDetailsBaseUrl: String,
        merchantPublicKey: String,
        paymentErrorHandler: PaymentErrorHandler
    ): OrderRepository {
        // A new Gson, error factory and callback factory are made for each repository; nothing
        // here is cached between calls.
        return OrderRepositoryImpl(
            orderDetailsService = createOrderDetailsService(
                baseUrl = orderDetailsBaseUrl,
                merchantPublicKey = merchantPublicKey
            ),
            mapper = PaymentDataMapperImpl(),
            paymentErrorHandler = paymentErrorHandler,
            callbackFactory = createCallbackFactory(PaymentErrorFactoryImpl(gson = Gson()))
        )
    }
}
