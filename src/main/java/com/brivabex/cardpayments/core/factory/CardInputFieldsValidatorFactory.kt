/*
 * Builds the card input validator from the DateProvider object for current dates and a new
 * CardExpiryTimeFormatter on each call.
 */
package com.brivabex.cardpayments.core.factory

import com.brivabex.cardpayments.core.CardExpiryTimeFormatter
import com.brivabex.cardpayments.core.validator.CardInputFieldsValidator
import com.brivabex.cardpayments.core.validator.CardInputFieldsValidatorImpl

object CardInputFieldsValidatorFactory {
    fun createValidator(): CardInputFieldsValidator {
        return CardInputFieldsValidatorImpl(
            DateProvider,
            CardExpiryTimeFormatter()
        )
    }
}
