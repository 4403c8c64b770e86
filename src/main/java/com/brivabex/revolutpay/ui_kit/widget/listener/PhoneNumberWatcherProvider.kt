/*
 * Creates a country-specific TextWatcher; PhoneNumberTextWatcher asks for one on each country
 * change.
 */
package com.brivabex.revolutpay.ui_kit.widget.listener

import android.text.TextWatcher

interface PhoneNumberWatcherProvider {

    fun createWatcher(countryCode: String): TextWatcher
}
