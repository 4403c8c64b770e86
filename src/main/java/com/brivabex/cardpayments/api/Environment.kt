package com.brivabex.cardpayments.api

/**
 * Both URLs end with a slash. In each environment they point to the same server: the one named by
 * the system property "cardpayments.server.url" (read on each access), by default this machine
 * (http://127.0.0.1:8089/).
 */
enum class Environment {
    SANDBOX,
    PRODUCTION;

    val paymentsUrl: String
        get() = serverUrl()

    val orderDetailsUrl: String
        get() = serverUrl()
}

private const val SERVER_URL_PROPERTY = "cardpayments.server.url"
private const val DEFAULT_SERVER_URL = "http://127.0.0.1:8089/"

/**
 * A value without a trailing slash gets one, as Retrofit requires of a base URL.
 */
private fun serverUrl(): String {
    val url = System.getProperty(SERVER_URL_PROPERTY)?.trim().takeUnless { it.isNullOrEmpty() }
        ?: DEFAULT_SERVER_URL
    return if (url.endsWith("/")) url else "$url/"
}
