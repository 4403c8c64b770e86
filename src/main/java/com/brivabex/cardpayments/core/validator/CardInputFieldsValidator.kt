/*
 * Declares checks for card number, CVV and expiry dates in two-digit and four-digit year forms,
 * each returning true when valid.
 */
package com.brivabex.cardpayments.core.validator

import java.text.ParseException

interface CardInputFieldsValidator {
    fun isPanValid(pan: String): Boolean

    fun isMmYyExpiryDateValid(value: String): Boolean

    /**
     * Java callers must be ready for a ParseException from this check.
     */
    @Throws(ParseException::class)
    fun isMmYyyyExpiryDateValid(value: String): Boolean

    fun isCvvValid(cvv: String): Boolean
}
