/*
 * Wraps the token string that identifies one session.
 */
package com.brivabex.revolutpay.domain

internal data class Session(val token: String)
