package com.brivabex.revolutpay.factory

import android.os.Handler
import android.os.Looper
import com.brivabex.revolutpay.data.RevolutPayService
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.Executor

internal object ServiceFactory {

    private const val SDK_VERSION_HEADER = "Revolut-Pay-Sdk-Version"
    private const val SDK_VERSION = "Android/2.5"

    private class SdkHeaderInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val requestWithHeader = chain.request()
                .newBuilder()
                .addHeader(SDK_VERSION_HEADER, SDK_VERSION)
                .build()

            return chain.proceed(requestWithHeader)
        }
    }

    // Holds a lazy functional interface.
    // It means, that client is going to be instantiated after the first call of getSharedClient().
    // Same client is returned via getSharedClient() on every call.
    private val clientLazy = lazy { buildClient() }

    /**
     * Callbacks update views, so responses are handed to them on the main thread, wherever the
     * SDK runs (Retrofit does this by itself only on a device).
     */
    private val mainThreadExecutor = Executor { Handler(Looper.getMainLooper()).post(it) }

    private fun buildClient(): OkHttpClient =
        OkHttpClient
            .Builder()
            .addInterceptor(SdkHeaderInterceptor())
            .build()

    /**
     * Every service built here shares this single client and its interceptor.
     */
    private fun getSharedClient(): OkHttpClient =
        clientLazy.value

    private inline fun <reified T> createService(url: String): T {
        // Service paths start with "/", so they resolve against the root of this URL.
        val baseUrl = HttpUrl.get(url)
        return Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .client(getSharedClient())
            .callbackExecutor(mainThreadExecutor)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(T::class.java)
    }

    /**
     * Creates the service for the API server setting. The setting is read when this is called, so
     * a service created earlier keeps its old server.
     */
    fun createRevolutPayService(): RevolutPayService {
        return createService(ServerUrls.apiUrl())
    }
}
