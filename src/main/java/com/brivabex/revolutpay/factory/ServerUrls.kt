/*
 * Resolves the base URLs for the SDK's HTTP clients from JVM system properties, falling back to
 * one default. Nothing is cached, so a property changed at runtime affects the next call.
 */
package com.brivabex.revolutpay.factory

/**
 * Base URLs of the servers the SDK talks to. Each one is the system property named here, read on
 * every call, and by default this machine (http://127.0.0.1:8091/). Both environments use the
 * same servers; the environment only picks the confirmation screen.
 */
internal object ServerUrls {

    private const val API_URL_PROPERTY = "revolutpay.api.url"
    private const val PAGE_URL_PROPERTY = "revolutpay.page.url"
    private const val ASSETS_URL_PROPERTY = "revolutpay.assets.url"
    private const val DEFAULT_URL = "http://127.0.0.1:8091/"

    /**
     * Merchant API: sessions, order state, cashback, enrollment, sandbox authentication.
     */
    fun apiUrl(): String = read(API_URL_PROPERTY)

    /**
     * Host of the confirmation page (page-revolut-pay.html).
     */
    fun pageUrl(): String = read(PAGE_URL_PROPERTY)

    /**
     * Host of the country flag images.
     */
    fun assetsUrl(): String = read(ASSETS_URL_PROPERTY)

    /**
     * A value without a trailing slash gets one, as Retrofit requires of a base URL.
     */
    private fun read(property: String): String {
        // A property that is unset, empty or only whitespace falls back to DEFAULT_URL; any other
        // value is trimmed first.
        val url = System.getProperty(property)?.trim().takeUnless { it.isNullOrEmpty() } ?: DEFAULT_URL
        return if (url.endsWith("/")) url else "$url/"
    }
}
