/*
 * Enrollment answer; variant may be null and is read only when enrolled is true.
 */
package com.brivabex.revolutpay.data

import com.google.gson.annotations.SerializedName

internal data class ExperienceEnrollmentResponseDto(
    @SerializedName("enrolled")
    val isEnrolled: Boolean,
    @SerializedName("variant")
    val variant: String?,
)
