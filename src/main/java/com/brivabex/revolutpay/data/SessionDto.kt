/*
 * Session creation result; with no SerializedName, the JSON key is the field name token, which may
 * be null.
 */
package com.brivabex.revolutpay.data

internal data class SessionDto(
    val token: String?
)
