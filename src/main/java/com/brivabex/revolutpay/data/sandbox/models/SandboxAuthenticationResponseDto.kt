/*
 * Gson-mapped sandbox authentication reply that holds only the returned transaction token.
 */
package com.brivabex.revolutpay.data.sandbox.models

import com.google.gson.annotations.SerializedName

internal data class SandboxAuthenticationResponseDto(
    @SerializedName("transactionToken") val transactionToken: String
)
