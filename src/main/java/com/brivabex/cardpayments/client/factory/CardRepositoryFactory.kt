/*
 * Builds a card repository from a Retrofit CardService on the shared HttpClientFactory client, a
 * new PaymentDataMapperImpl and the caller's callback factory, passed through unchanged.
 */
package com.brivabex.cardpayments.client.factory

import com.brivabex.cardpayments.client.data.CardRepository
import com.brivabex.cardpayments.client.data.CardRepositoryImpl
import com.brivabex.cardpayments.client.data.CardService
import com.brivabex.cardpayments.client.data.network.HttpClientFactory
import com.brivabex.cardpayments.client.mapper.PaymentDataMapperImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object CardRepositoryFactory {

    private fun createCardService(baseUrl: String): CardService {
        // Converter factories are consulted in the order added, so Gson gets the first chance at
        // each body type; an invalid baseUrl makes the builder throw.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(HttpClientFactory.httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(CardService::class.java)
    }

    /**
     * Each call builds a new Retrofit instance and service, while the OkHttp client beneath them
     * is shared.
     */
    fun create(
        paymentsBaseUrl: String,
        callbackFactory: CallbackFactory
    ): CardRepository {
        return CardRepositoryImpl(
            cardService = createCardService(baseUrl = paymentsBaseUrl),
            callbackFactory = callbackFactory,
            mapper = PaymentDataMapperImpl()
        )
    }
}
