/*
 * Turns cashback offers into localized button text: a fixed string for extra-small buttons, and a
 * currency-formatted amount otherwise.
 */
package com.brivabex.revolutpay.ui.button.internal

import android.content.Context
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.domain.model.CashbackOffer
import com.brivabex.revolutpay.utils.SystemUtils
import java.text.NumberFormat

internal class CashbackMapper(private val context: Context) {

    fun getCashbackExtraSmall(): String = context.getString(R.string.revolut_pay_button_info_cashback_extra_small)

    fun getCashbackOffer(cashbackOffer: CashbackOffer.Available): String {
        val moneyFormat = NumberFormat.getCurrencyInstance(SystemUtils.getLocale(context))
        // Zero fraction digits plus the division by 100 below mean that an amount of 500, for
        // example, is shown as 5 in the offer's currency, using the device locale's format and no
        // decimals.
        moneyFormat.maximumFractionDigits = 0
        moneyFormat.currency = cashbackOffer.currency
        val amountStr = moneyFormat.format(cashbackOffer.amount / 100)

        return if (cashbackOffer.fixed) {
            context.getString(R.string.revolut_pay_button_info_cashback_offer_fixed, amountStr)
        } else {
            context.getString(R.string.revolut_pay_button_info_cashback_offer, amountStr)
        }
    }
}
