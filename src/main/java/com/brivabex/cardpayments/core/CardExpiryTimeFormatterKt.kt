/*
 * Format patterns and time zone shared by the card expiry formatters.
 */
@file:JvmName("CardExpiryTimeFormatterKt")

package com.brivabex.cardpayments.core

internal const val EXPIRY_DATE_MM_YYYY_FORMAT = "MM/yyyy"
internal const val EXPIRY_DATE_MM_YY_FORMAT = "MM/yy"
internal const val DEFAULT_TIME_ZONE = "UTC"
