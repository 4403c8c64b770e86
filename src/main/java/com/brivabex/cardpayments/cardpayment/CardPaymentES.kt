/*
 * Picks the security-code field label for a card type: AMEX gets its own string, while every other
 * type and null share one.
 */
package com.brivabex.cardpayments.cardpayment

import androidx.annotation.StringRes
import com.brivabex.cardpayments.ui.R

@StringRes
internal fun CardType?.toCvvTextResId(): Int {
    // This `when` has no else branch, so adding a CardType value stops compilation here until it
    // is given a label.
    return when (this) {
        CardType.AMEX -> R.string.revolut_card_payments_field_card_amex_code
        CardType.VISA, CardType.MASTERCARD, CardType.MAESTRO, null -> R.string.revolut_card_payments_field_card_code
    }
}
