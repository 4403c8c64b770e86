/*
 * Builds the sandbox Retrofit service once, on first access, against the API server URL with Gson
 * and scalar converters.
 */
package com.brivabex.revolutpay.factory.sandbox

import com.brivabex.revolutpay.data.sandbox.SandboxRevolutPayService
import com.brivabex.revolutpay.factory.ServerUrls
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object SandboxServiceFactory {

    val sandboxService: SandboxRevolutPayService by lazy {
        // The server URL is read only at first build, so a later setting change never reaches this
        // service.
        Retrofit
            .Builder()
            .baseUrl(HttpUrl.get(ServerUrls.apiUrl()))
            .client(buildClient())
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .addConverterFactory(
                ScalarsConverterFactory.create()
            )
            .build()
            .create(SandboxRevolutPayService::class.java)
    }

    /**
     * A plain client, without the SDK version header that ServiceFactory adds.
     */
    private fun buildClient(): OkHttpClient =
        OkHttpClient
            .Builder()
            .build()
}
