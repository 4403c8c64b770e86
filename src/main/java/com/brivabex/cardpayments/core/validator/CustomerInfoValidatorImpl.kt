/*
 * Pure format checks for a customer's name and email, keeping no state, so one instance can serve
 * any number of callers.
 */
package com.brivabex.cardpayments.core.validator

import android.util.Patterns

/**
 * A name passes when it holds any non-blank text; an email must match the platform's address
 * pattern, with surrounding whitespace ignored.
 */
internal class CustomerInfoValidatorImpl : CustomerInfoValidator {

    override fun isNameFormatValid(name: String): Boolean = name.isNotBlank()

    override fun isEmailFormatValid(email: String): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
