/*
 * Lazily builds one shared OkHttp client whose requests all pass through ApiVersionInterceptor.
 */
package com.brivabex.cardpayments.client.data.network

import okhttp3.OkHttpClient

object HttpClientFactory {

    val httpClient: OkHttpClient by lazy(LazyThreadSafetyMode.NONE) {
        OkHttpClient.Builder()
            .addInterceptor(ApiVersionInterceptor())
            .build()
    }
}
