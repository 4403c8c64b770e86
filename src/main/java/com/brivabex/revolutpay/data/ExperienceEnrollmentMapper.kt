/*
 * Turns an enrollment response into an ExperienceEnrollment value, reading the variant only when
 * the response says enrolled.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.ExperienceEnrollment

internal fun ExperienceEnrollmentResponseDto.toExperienceEnrollment(): ExperienceEnrollment {
    return if (isEnrolled) {
        when (variant) {
            "a" -> {
                ExperienceEnrollment.VERSION_A
            }
            "b" -> {
                ExperienceEnrollment.VERSION_B
            }
            else -> {
                // Enrolled with a null variant or one other than "a" or "b" still maps to
                // NOT_ENROLLED.
                ExperienceEnrollment.NOT_ENROLLED
            }
        }
    } else {
        ExperienceEnrollment.NOT_ENROLLED
    }
}
