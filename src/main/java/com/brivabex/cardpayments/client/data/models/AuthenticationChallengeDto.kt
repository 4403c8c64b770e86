/*
 * Gson model of an authentication challenge: a required type plus an optional ACS URL, fingerprint
 * URL and fingerprint data.
 */
package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

data class AuthenticationChallengeDto(
    @SerializedName("type") val type: String,
    @SerializedName("acs_url") val acsUrl: String?,
    @SerializedName("fingerprint_url") val fingerprintUrl: String?,
    @SerializedName("fingerprint_data") val fingerprintData: String?
)
