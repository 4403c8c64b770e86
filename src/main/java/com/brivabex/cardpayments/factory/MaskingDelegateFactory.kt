/*
 * Builds the expiry and card-number masking delegates, each paired with its own new text formatter
 * and the caller's after-text-changed listener. Every call creates new formatter and delegate
 * instances, so nothing is shared between fields.
 */
package com.brivabex.cardpayments.factory

import com.brivabex.cardpayments.watcher.expiry.ExpiryMaskingDelegate
import com.brivabex.cardpayments.watcher.expiry.MonthYearTextFormatter
import com.brivabex.cardpayments.watcher.pan.PanMaskingDelegate
import com.brivabex.cardpayments.watcher.pan.PanTextFormatter

internal object MaskingDelegateFactory {

    fun createExpiryMaskingDelegate(afterTextChangedListener: (String) -> Unit): ExpiryMaskingDelegate {
        val formatter = MonthYearTextFormatter()

        return ExpiryMaskingDelegate(
            afterTextChangedListener = afterTextChangedListener,
            formatter = formatter
        )
    }

    fun createPanMaskingDelegate(afterTextChangedListener: (String) -> Unit): PanMaskingDelegate {
        val formatter = PanTextFormatter()
        // Arguments are positional here: the listener comes first, then the formatter.
        return PanMaskingDelegate(afterTextChangedListener, formatter)
    }
}
