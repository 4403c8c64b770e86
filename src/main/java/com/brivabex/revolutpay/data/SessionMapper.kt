/*
 * Turns a session DTO into a Session; a missing token becomes an empty string.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.domain.Session

internal fun SessionDto.toSession(): Session =
    Session(token ?: "")
