/*
 * Exception with no message, cause or fields, so only its type signals the failure.
 */
package com.brivabex.revolutpay.api.exceptions

class SessionException: Exception()
