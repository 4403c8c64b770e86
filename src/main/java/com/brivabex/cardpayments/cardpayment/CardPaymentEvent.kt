/*
 * Defines the events a card-payment form sends onward. A Pay event carries the whole form, the
 * addresses, the user type and the window and screen sizes. A Validation event carries the text of
 * one field.
 */
package com.brivabex.cardpayments.cardpayment

import com.brivabex.cardpayments.client.models.Address
import com.brivabex.cardpayments.core.api.UserType

internal sealed class CardPaymentEvent {
    /**
     * shouldValidateEmail is the only parameter with a default (true). Because it sits mid-list,
     * callers that omit it must pass the later arguments by name.
     */
    data class Pay(
        val publicId: String,
        val customerName: String,
        val customerEmail: String,
        val shouldValidateEmail: Boolean = true,
        val cardPan: String,
        val cardCvv: String,
        val cardExpiry: String,
        val postcode: String,
        val windowWidth: Int,
        val screenWidth: Int,
        val screenHeight: Int,
        val billingAddress: Address?,
        val shippingAddress: Address?,
        val userType: UserType?
    ) : CardPaymentEvent()

    /**
     * Every field subclass exposes value and handleError, so a consumer can treat any field the
     * same way. Being sealed, a `when` over Validation must cover all six subclasses.
     */
    sealed class Validation : CardPaymentEvent() {
        abstract val value: String
        abstract val handleError: Boolean

        /**
         * As data classes, two events for the same field with equal value and flag compare equal.
         */
        data class Pan(override val value: String, override val handleError: Boolean) : Validation()
        data class Name(override val value: String, override val handleError: Boolean) : Validation()
        data class Email(override val value: String, override val handleError: Boolean) : Validation()
        data class Expiry(override val value: String, override val handleError: Boolean) : Validation()
        data class Cvv(override val value: String, override val handleError: Boolean) : Validation()
        data class Postcode(override val value: String, override val handleError: Boolean) : Validation()
    }
}
