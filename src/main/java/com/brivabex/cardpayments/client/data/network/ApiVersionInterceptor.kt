/*
 * Stamps every outgoing request with the API version header and passes the rebuilt request down
 * the interceptor chain.
 */
package com.brivabex.cardpayments.client.data.network

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

private const val API_VERSION_HEADER = "Revolut-Api-Version"
private const val API_VERSION = "1"

/**
 * Adds the API version header to every request of the shared client.
 */
internal class ApiVersionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any earlier value under this name instead of adding a duplicate.
        val request = chain.request()
            .newBuilder()
            .header(API_VERSION_HEADER, API_VERSION)
            .build()

        return chain.proceed(request)
    }
}
