/*
 * Turns card-payment screen input into validation results, card-type guesses and a card payment
 * request, and maps server payment states and errors to results. The three injected validators do
 * the field checks, and the injected result mapper does the state and error mapping.
 * toPaymentRequest combines the Pay event, the amount, the postcode field and the injected
 * calendar's time zone into one request.
 */
package com.brivabex.cardpayments.cardpayment

import com.brivabex.cardpayments.api.Result
import com.brivabex.cardpayments.client.models.Address
import com.brivabex.cardpayments.client.models.Card
import com.brivabex.cardpayments.client.models.Challenge
import com.brivabex.cardpayments.client.models.Customer
import com.brivabex.cardpayments.client.models.Environment
import com.brivabex.cardpayments.client.models.PaymentRequest
import com.brivabex.cardpayments.client.models.PaymentStatus
import com.brivabex.cardpayments.core.CardExpiryTimeFormatter
import com.brivabex.cardpayments.core.PaymentResultMapper
import com.brivabex.cardpayments.core.PaymentState
import com.brivabex.cardpayments.core.domain.model.PostcodeField
import com.brivabex.cardpayments.core.validator.CardInputFieldsValidator
import com.brivabex.cardpayments.core.validator.CustomerInfoValidator
import com.brivabex.cardpayments.core.validator.PostcodeValidator
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal class CardPaymentMapperImpl(
    private val cardValidator: CardInputFieldsValidator,
    private val userValidator: CustomerInfoValidator,
    private val postcodeValidator: PostcodeValidator,
    private val cardTypes: Set<CardType>,
    private val calendar: Calendar,
    private val cardExpiryTimeFormatter: CardExpiryTimeFormatter,
    private val paymentResultMapper: PaymentResultMapper<Result>
) : CardPaymentMapper {

    /**
     * Progress shows while authorisation has started or authentication is verified. During an
     * authentication challenge it shows only when hasFingerprintChallenge is true, so other
     * challenges leave it off.
     */
    override fun shouldShowProgress(
        state: PaymentState,
        hasFingerprintChallenge: Boolean
    ): Boolean =
        state == PaymentState.AUTHORISATION_STARTED ||
                state == PaymentState.AUTHENTICATION_VERIFIED ||
                (state == PaymentState.AUTHENTICATION_CHALLENGE && hasFingerprintChallenge)

    override fun validateCustomerName(name: String): Boolean =
        userValidator.isNameFormatValid(name)

    override fun validateCvv(cvv: String): Boolean =
        cardValidator.isCvvValid(cvv)

    override fun validateEmail(email: String): Boolean =
        userValidator.isEmailFormatValid(email)

    override fun validateExpiryDate(date: String): Boolean =
        cardValidator.isMmYyExpiryDateValid(date)

    override fun validatePan(pan: String): Boolean =
        cardValidator.isPanValid(pan)

    override fun validatePostcode(postcode: String): Boolean =
        postcodeValidator.isValid(postcode)

    // Matches the digits of the PAN against each known card type's pattern
    override fun toCardType(pan: String): CardType? =
        cardTypes.find { cardType ->
            Regex(cardType.regexPattern).matches(pan.filter { it.isDigit() })
        }

    /**
     * Only a ThreeDS challenge yields a web view state, built from its ACS URL with a null second
     * argument. Every other challenge type returns null.
     */
    override fun toWebViewState(challenge: Challenge): WebViewState? =
        when (challenge) {
            is Challenge.ThreeDS -> WebViewState(challenge.acsUrl, null)
            else -> null
        }

    override fun toErrorResult(throwable: Throwable): Result =
        paymentResultMapper.toErrorResult(throwable)

    override fun toPaymentRequest(
        paymentEvent: CardPaymentEvent.Pay,
        amount: Long,
        postcodeField: PostcodeField
    ): PaymentRequest.CardPaymentRequest {
        // The injected formatter splits the expiry string, and destructuring takes the first two
        // components of its result as month and year.
        val (expiryMonth, expiryYear) = cardExpiryTimeFormatter.parseMonthAndYear(paymentEvent.cardExpiry)
        val orderPublicId = paymentEvent.publicId

        val customer = Customer(
            email = paymentEvent.customerEmail,
            name = paymentEvent.customerName
        )
        // Non-digits are stripped from the PAN, so a spaced entry such as 4111 1111 1111 1111 is
        // sent as 16 digits. The CVV is sent as typed.
        val card = Card(
            pan = paymentEvent.cardPan.filter { it.isDigit() },
            cvv = paymentEvent.cardCvv,
            expiryMonth = expiryMonth,
            expiryYear = expiryYear
        )
        // Takes the offset of the calendar's time zone at the calendar's own instant, so daylight
        // saving is included. For example, 3,600,000 ms becomes 60 minutes and -12,600,000 ms
        // becomes -210, because TimeUnit integer division truncates toward zero.
        val timezoneOffsetMinutes = calendar
            .let { TimeUnit.MILLISECONDS.toMinutes(it.timeZone.getOffset(it.timeInMillis).toLong()) }
            .toInt()
        // The arguments are passed positionally, so their order has to match the Environment
        // constructor's parameter order.
        val environment = Environment(
            paymentEvent.windowWidth,
            paymentEvent.screenHeight,
            paymentEvent.screenWidth,
            timezoneOffsetMinutes
        )

        // When a postcode is required, the billing address is rebuilt from only the entered
        // country code and postcode, with street, city and region all null. For every other
        // postcode field, the event's own billing address is passed through unchanged.
        val billingAddress = when (postcodeField) {
            is PostcodeField.Required -> Address(
                streetLine1 = null, streetLine2 = null, city = null, region = null,
                country = postcodeField.countryCode,
                postcode = postcodeField.postcode
            )
            else -> paymentEvent.billingAddress
        }

        // userType stays null when the event carries none.
        return PaymentRequest.CardPaymentRequest(
            publicId = orderPublicId,
            customer = customer,
            environment = environment,
            amount = amount,
            billingAddress = billingAddress,
            shippingAddress = paymentEvent.shippingAddress,
            userType = paymentEvent.userType?.value,
            card = card
        )
    }

    override fun toPaymentResult(state: PaymentState, paymentStatus: PaymentStatus): Result? =
        paymentResultMapper.toPaymentResult(state, paymentStatus)

    override fun toPaymentState(state: String): PaymentState =
        paymentResultMapper.toPaymentState(state)

    /**
     * Every field gets a validity flag plus showError, and showError is true for every field
     * except the postcode. The postcode is checked and shows errors only when it is Required;
     * otherwise it counts as valid. Email counts as valid without checking when the event's
     * shouldValidateEmail is false.
     */
    override fun validatePaymentInput(
        paymentEvent: CardPaymentEvent.Pay,
        postcodeField: PostcodeField
    ): PaymentFieldsValidation = PaymentFieldsValidation(
        panValidation = FieldValidation(cardValidator.isPanValid(paymentEvent.cardPan), true),
        expiryValidation = FieldValidation(
            cardValidator.isMmYyExpiryDateValid(
                paymentEvent.cardExpiry
            ),
            true
        ),
        cvvValidation = FieldValidation(cardValidator.isCvvValid(paymentEvent.cardCvv), true),
        emailValidation = FieldValidation(
            !paymentEvent.shouldValidateEmail || userValidator.isEmailFormatValid(
                paymentEvent.customerEmail
            ),
            true
        ),
        customerNameValidation = FieldValidation(userValidator.isNameFormatValid(paymentEvent.customerName), true),
        postcodeValidation = FieldValidation(
            isValid = if (postcodeField is PostcodeField.Required) postcodeValidator.isValid(
                postcodeField.postcode
            ) else true,
            showError = postcodeField is PostcodeField.Required
        )
    )
}
