/*
 * Supplies the platform's phone-number formatting watcher, built for the given country code.
 */
package com.brivabex.revolutpay.ui_kit.widget.listener

import android.telephony.PhoneNumberFormattingTextWatcher

class DefaultPhoneNumberWatcherProvider: PhoneNumberWatcherProvider {

    override fun createWatcher(countryCode: String): PhoneNumberFormattingTextWatcher {
        return PhoneNumberFormattingTextWatcher(countryCode)
    }
}
