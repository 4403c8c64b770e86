/*
 * Request body for the experience enrollment call, sent alongside the merchant public key header.
 */
package com.brivabex.revolutpay.data

import com.google.gson.annotations.SerializedName

internal data class ExperienceEnrollmentRequestDto(
    @SerializedName("experience_id")
    val experienceId: String,
    @SerializedName("participation_key")
    val participationKey: String
)
