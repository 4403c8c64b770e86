/*
 * Exception that requires a non-null message; it extends Exception, not RuntimeException.
 */
package com.brivabex.revolutpay.api.exceptions

data class OrderStateException(override val message: String) : Exception(message)
