package com.brivabex.revolutpay.api

/**
 * Flag that describes if the user is enrolled into an experience or not.
 */
enum class ExperienceEnrollment {
    /** The user has not been enrolled into any experience */
    NOT_ENROLLED,

    /** Experience A */
    VERSION_A,

    /** Experience B */
    VERSION_B,
}
