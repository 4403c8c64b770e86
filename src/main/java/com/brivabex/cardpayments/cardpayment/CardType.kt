/*
 * Card brands, each with a regex over the PAN's digits and a drawable icon. toCardType returns the
 * first brand in set order whose pattern matches.
 */
package com.brivabex.cardpayments.cardpayment

import com.brivabex.cardpayments.ui.R

enum class CardType(val regexPattern: String, val iconResId: Int) {
    VISA("^4[0-9]{0,}$", R.drawable.revolut_cp_icn_24_logo_visa),
    MASTERCARD(
        "^" +
                "(?:" +
                "5[1-5][0-9]{0,2}|" +
                "222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720" +
                ")[0-9]{0,}$",
        R.drawable.revolut_cp_icn_24_logo_mc
    ),
    MAESTRO("^(5[06789]|6)[0-9]{0,}$", R.drawable.revolut_cp_icn_24_logo_maestro),
    /**
     * Unlike the prefix patterns above, this matches only a complete 15-digit number starting with
     * 34 or 37.
     */
    AMEX("^3[47][0-9]{13}$", R.drawable.revolut_cp_icn_24_logo_amex)
}
