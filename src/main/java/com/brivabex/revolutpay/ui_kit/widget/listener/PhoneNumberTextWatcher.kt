/*
 * Formats a phone number as it is typed by passing each edit, with the current country prefix
 * prepended, to a country-specific formatter from the provider. Formatting stops once an edit
 * inserts a character outside the dial set. It resumes only when the text is emptied or
 * updateCountry is called. The watcher's own edits are guarded by isFormatting so its callbacks
 * skip them.
 */
package com.brivabex.revolutpay.ui_kit.widget.listener

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher

class PhoneNumberTextWatcher(
    private val phoneNumberFormattingTextWatcherProvider: PhoneNumberWatcherProvider
) : TextWatcher {

    companion object {
        private const val MAX_LENGTH: Int = 18
    }

    /**
     * Each callback returns early while this is true, so the watcher's own insert, replace and
     * delete don't re-enter it.
     */
    private var isFormatting: Boolean = false
    private var hasUserInput: Boolean = false
    private var textListener: ((String) -> Unit)? = null
    /**
     * Used with no country until updateCountry swaps in one from the provider.
     */
    private var phoneFormatter: TextWatcher = PhoneNumberFormattingTextWatcher()
    private var countryPrefix: String = ""

    private fun isDialChar(c: Char): Boolean {
        return c.isDigit() || c == '*' || c == '#' || c == '+' || c == ',' ||
                c == ';' || c == 'N'
    }

    /**
     * Checks only the inserted span from start to start + count; e.g. "12a" with start 2 and count
     * 1 checks just 'a' and returns true.
     */
    private fun hasNonDialChars(s: CharSequence?, start: Int, count: Int): Boolean {
        if (s != null) {
            val substring = s.slice(start until count + start)
            for (i in substring.indices) {
                if (!isDialChar(substring[i])) {
                    return true
                }
            }
        }
        return false
    }

    fun getTextListener(): ((String) -> Unit)? {
        return textListener
    }

    fun updateCountry(countryCode: String, phonePrefix: String) {
        phoneFormatter = phoneNumberFormattingTextWatcherProvider.createWatcher(countryCode)
        countryPrefix = phonePrefix
        hasUserInput = false
    }

    fun setTextListener(f: ((String) -> Unit)?) {
        textListener = f
    }

    override fun afterTextChanged(s: Editable?) {
        if (!isFormatting && s != null) {
            if (!hasUserInput) {
                // Format together with the country prefix, then strip the prefix off again
                isFormatting = true
                // insert returns the same Editable, so the formatter rewrites s in place, and
                // trimStart drops any separator left after the prefix.
                phoneFormatter.afterTextChanged(s.insert(0, countryPrefix))
                s.replace(0, s.length, s.removePrefix(countryPrefix).trimStart())
                isFormatting = false
            }
            if (s.isEmpty()) {
                hasUserInput = false
            }
            if (s.length > MAX_LENGTH) {
                isFormatting = true
                s.delete(MAX_LENGTH + 1, s.length)
                isFormatting = false
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (isFormatting) return
        if (count > 0 && hasNonDialChars(s, start, count)) {
            hasUserInput = true
        }
        if (!hasUserInput) {
            // Offsets shift by the prefix length to match the prefixed string, e.g. prefix "+44"
            // turns start 2 into 5.
            phoneFormatter.beforeTextChanged(countryPrefix + s, countryPrefix.length + start, count, after)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (isFormatting) return

        // Runs before the dial check, so the listener sees every user edit even after formatting
        // has stopped.
        textListener?.invoke(s.toString())

        if (count > 0 && hasNonDialChars(s, start, count)) {
            hasUserInput = true
        }
        if (!hasUserInput) {
            phoneFormatter.onTextChanged(countryPrefix + s, countryPrefix.length + start, before, count)
        }
    }
}
