package com.brivabex.cardpayments.core.validator

/**
 * Checks only the format of a name or email.
 */
interface CustomerInfoValidator {

    /**
     * @return true if name is valid, false otherwise
     */
    fun isNameFormatValid(name: String): Boolean

    /**
     * @return true if email is valid, false otherwise
     */
    fun isEmailFormatValid(email: String): Boolean
}
