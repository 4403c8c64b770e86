/*
 * Accepts only a plus sign followed by 10 to 13 digits, so "+441234567890" passes and spaces fail;
 * phoneRegex exposes the same regex.
 */
package com.brivabex.revolutpay.ui.textwatcher

import kotlin.text.Regex

internal class PhoneValidator {

    fun isValidPhone(phone: String): Boolean = PHONE_REGEX.matches(phone)

    companion object {
        val phoneRegex: Regex
            get() = PHONE_REGEX

        private val PHONE_REGEX = Regex("^\\+[0-9]{10,13}$")
    }
}
