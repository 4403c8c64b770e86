/*
 * Validates card entry fields: the PAN by digit count and the Luhn checksum, the CVV by length and
 * digits, and expiry strings first by pattern, then by parsing them with the injected formatter
 * and comparing the result with the injected date provider's current time.
 */
package com.brivabex.cardpayments.core.validator

import com.brivabex.cardpayments.core.CardExpiryTimeFormatter
import com.brivabex.cardpayments.core.factory.DateProvider
import java.text.ParseException
import java.util.Date

/**
 * A CVV has 3 digits, or 4 on AMEX cards.
 */
private val CVV_RANGE = 3..4

internal class CardInputFieldsValidatorImpl(
    private val dateProvider: DateProvider,
    private val cardExpiryTimeFormatter: CardExpiryTimeFormatter
) : CardInputFieldsValidator {

    /**
     * Non-digits such as spaces are dropped first, so "4111 1111 1111 1111" is checked as 16
     * digits; only lengths 13 to 19 pass before the checksum runs.
     */
    override fun isPanValid(pan: String): Boolean =
        pan.filter { it.isDigit() }
            .let { numericPan -> numericPan.length in 13 until 20 && isLuhnCheckValid(numericPan) }

    /**
     * An empty string fails the length check, and the pattern accepts only ASCII digits, so "12a"
     * fails.
     */
    override fun isCvvValid(cvv: String): Boolean =
        cvv.length in CVV_RANGE && cvv.matches("^[0-9]*$".toRegex())

    override fun isMmYyExpiryDateValid(value: String): Boolean {
        // The slash is optional, so both "12/25" and "1225" match; the month must be 01 to 12.
        if (value.matches("^(0[1-9]|1[0-2])/?([0-9]{2})$".toRegex())) {
            val date = cardExpiryTimeFormatter.parseMmYyDate(value)
            // A value the formatter cannot parse (null) counts as invalid, as does a date that is
            // not strictly after now.
            if (date != null && isFutureDateTime(date)) {
                return true
            }
        }

        return false
    }

    @Throws(ParseException::class)
    override fun isMmYyyyExpiryDateValid(value: String): Boolean {
        // Same flow as the two-digit form, but the year must have exactly four digits, e.g.
        // "12/2025".
        if (value.matches("^(0[1-9]|1[0-2])/?([0-9]{4})$".toRegex())) {
            val date = cardExpiryTimeFormatter.parseMmYyyyDate(value)
            if (date != null && isFutureDateTime(date)) {
                return true
            }
        }

        return false
    }

    private fun isFutureDateTime(date: Date): Boolean = date.after(dateProvider.now())

    /**
     * Luhn algorithm number checker
     */
    private fun isLuhnCheckValid(value: String): Boolean =
        value.reversed()
            .asSequence()
            .filter(Character::isDigit)
            .mapIndexed { index, char ->
                var numericValue = Character.getNumericValue(char)

                // Every second digit from the right is doubled, and a doubled value of 10 or more
                // is replaced by its digit sum, e.g. 7 doubles to 14, then 14 % 10 = 4, (14 - 4) /
                // 10 = 1, giving 5.
                if (index % 2 != 0) {
                    numericValue *= 2
                    numericValue = if (numericValue < 10) {
                        numericValue
                    } else {
                        val firstDigit = numericValue % 10
                        numericValue -= firstDigit
                        numericValue /= 10
                        numericValue + firstDigit
                    }
                }
                return@mapIndexed numericValue
            }
            .sum() % 10 == 0

}
