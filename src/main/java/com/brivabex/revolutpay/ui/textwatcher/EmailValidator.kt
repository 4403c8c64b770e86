/*
 * Checks an email against Android's EMAIL_ADDRESS pattern; null is always rejected.
 */
package com.brivabex.revolutpay.ui.textwatcher

import android.util.Patterns

internal class EmailValidator {

    fun isValidEmail(email: String?): Boolean =
        email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
