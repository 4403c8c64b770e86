package com.brivabex.revolutpay.api

/**
 * Exception to notify caller SDK doesn't support new payment state
 */
class UnknownPaymentStateException : Exception()
