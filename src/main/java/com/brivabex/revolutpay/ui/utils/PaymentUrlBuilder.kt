/*
 * Builds the hosted payment page URI from the caller's tokens and key, combined with the
 * environment, return URI and customer details held in the global RevolutPayConfig. Uri.Builder
 * percent-encodes every query value. The locale defaults to "en" and src is always "mobile-sdk".
 */
package com.brivabex.revolutpay.ui.utils

import android.net.Uri
import com.brivabex.revolutpay.api.RevolutPayEnvironment
import com.brivabex.revolutpay.factory.ServerUrls
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig

/**
 * Utility class that provides methods to build payment url
 */
internal object PaymentUrlBuilder {

    /**
     * Both environments use the page server setting.
     */
    private fun getHost(environment: RevolutPayEnvironment): String = when (environment) {
        RevolutPayEnvironment.MAIN -> {
            ServerUrls.pageUrl()
        }
        RevolutPayEnvironment.SANDBOX -> {
            ServerUrls.pageUrl()
        }
    }

    @Suppress("SameParameterValue")
    fun buildPaymentUri(
        orderToken: String,
        sessionToken: String,
        publicKey: String,
        requestShipping: Boolean,
        language: String = "en"
    ): Uri {
        // With no environment configured, host is null and becomes an empty string, so the built
        // URI has no scheme or host.
        val host = RevolutPayConfig.environment?.let { getHost(environment = it) }
        val returnUrl = RevolutPayConfig.returnUri.toString()
        val customer = RevolutPayConfig.customer

        // The customer's date of birth is split into separate day, month and year parameters, each
        // converted to a string.
        return Uri.parse(host.orEmpty()).buildUpon()
            .appendPath("page-revolut-pay.html")
            .appendQueryParameter("locale", language)
            .appendQueryParameter("orderToken", orderToken)
            .appendQueryParameter("sessionToken", sessionToken)
            .appendQueryParameter("publicKey", publicKey)
            .appendQueryParameter("returnUrl", returnUrl)
            .appendQueryParameter("requestShipping", requestShipping.toString())
            .appendQueryParameter("customer.name", customer?.name)
            .appendQueryParameter("customer.email", customer?.email)
            .appendQueryParameter("customer.phone", customer?.phone)
            .appendQueryParameter("customer.dob.day", customer?.dateOfBirth?.day?.toString())
            .appendQueryParameter("customer.dob.month", customer?.dateOfBirth?.month?.toString())
            .appendQueryParameter("customer.dob.year", customer?.dateOfBirth?.year?.toString())
            .appendQueryParameter("src", "mobile-sdk")
            .build()
    }
}
