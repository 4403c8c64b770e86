/*
 * Holds device and display details that Gson maps to and from snake_case JSON keys through each
 * @SerializedName.
 */
package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

/**
 * challengeWindowWidth is the only nullable field, so callers must handle a missing value.
 */
data class EnvironmentDto(
    @SerializedName("type") val type: String,
    @SerializedName("time_zone_utc_offset") val timeZoneUtcOffset: Int,
    @SerializedName("color_depth") val colorDepth: Int,
    @SerializedName("screen_width") val screenWidth: Int,
    @SerializedName("screen_height") val screenHeight: Int,
    @SerializedName("java_enabled") val javaEnabled: Boolean,
    @SerializedName("challenge_window_width") val challengeWindowWidth: Int?,
)
