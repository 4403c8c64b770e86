/*
 * Names the JVM file class PaymentDataMapperKt and holds a file-private colour-depth constant of
 * 24.
 */
@file:JvmName("PaymentDataMapperKt")

package com.brivabex.cardpayments.client.mapper

private const val DEFAULT_BROWSER_COLOR_DEPTH = 24
