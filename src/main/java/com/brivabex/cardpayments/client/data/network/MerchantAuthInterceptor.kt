/*
 * Adds a bearer Authorization header carrying the merchant public key to each outgoing request,
 * then passes the request down the chain.
 */
package com.brivabex.cardpayments.client.data.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class MerchantAuthInterceptor(
    private val merchantPublicKey: String
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer $merchantPublicKey")
            .build()

        return chain.proceed(request)
    }
}
