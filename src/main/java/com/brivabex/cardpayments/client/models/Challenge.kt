/*
 * Closed set of challenge outcomes, so a `when` can cover every case exhaustively; Fingerprint and
 * ThreeDS carry their URLs.
 */
package com.brivabex.cardpayments.client.models

sealed class Challenge {
    object NotRequired : Challenge()
    object Unsupported : Challenge()
    data class Fingerprint(val url: String, val data: String) : Challenge()
    data class ThreeDS(val acsUrl: String) : Challenge()
}
