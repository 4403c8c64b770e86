package com.brivabex.cardpayments.core.validator

internal class PostcodeValidator {

    private companion object {
        /**
         * Surrounding whitespace is trimmed first, so a blank or padded short input fails.
         */
        const val MINIMUM_ZIP_LENGTH = 4
    }

    /**
     * @return true if the postcode is valid
     */
    fun isValid(postcode: String): Boolean = postcode.trim().length >= MINIMUM_ZIP_LENGTH
}
