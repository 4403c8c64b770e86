/*
 * Constants for PaymentResultMapperImpl's special error code and fixed error message.
 */
@file:JvmName("PaymentResultMapperKt")

package com.brivabex.cardpayments.core

internal const val ORDER_NOT_FOUND_ERROR_CODE = 1005
internal const val UNSUPPORTED_PAYMENT_STATE_ERROR_MESSAGE = "Unsupported payment state"
