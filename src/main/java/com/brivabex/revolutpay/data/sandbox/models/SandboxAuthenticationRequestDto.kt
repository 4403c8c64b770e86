/*
 * Gson-mapped request body that carries the browser's colour depth and its screen width and height
 * as integers for sandbox authentication.
 */
package com.brivabex.revolutpay.data.sandbox.models

import com.google.gson.annotations.SerializedName

internal data class SandboxAuthenticationRequestDto(
    @SerializedName("browserColorDepth") val browserColorDepth: Int,
    @SerializedName("browserScreenWidth") val browserScreenWidth: Int,
    @SerializedName("browserScreenHeight") val browserScreenHeight: Int
)
