/*
 * Converts the client's public payment models to and from the DTOs used on the wire. Outgoing card
 * and token payment requests are built by copying card, address and customer fields. They are
 * tagged with fixed type strings from the companion object, and the device is described through
 * createEnvironment. Addresses go through the private Address.toDto extension. Incoming status,
 * order, bin and error DTOs become models: the authentication challenge is resolved by
 * toChallenge, and order availability is derived from the state string. The class holds no state,
 * so its methods can be called in any order and share nothing between calls.
 */
package com.brivabex.cardpayments.client.mapper

import com.brivabex.cardpayments.client.data.models.AddressDto
import com.brivabex.cardpayments.client.data.models.AuthenticationChallengeDto
import com.brivabex.cardpayments.client.data.models.BinInfoDto
import com.brivabex.cardpayments.client.data.models.CardDetailsPayloadDto
import com.brivabex.cardpayments.client.data.models.CardPaymentMethodDto
import com.brivabex.cardpayments.client.data.models.CardPaymentRequestDto
import com.brivabex.cardpayments.client.data.models.CardTokenPaymentMethodDto
import com.brivabex.cardpayments.client.data.models.CustomerDto
import com.brivabex.cardpayments.client.data.models.EnvironmentDto
import com.brivabex.cardpayments.client.data.models.OrderDetailsDto
import com.brivabex.cardpayments.client.data.models.PaymentErrorDto
import com.brivabex.cardpayments.client.data.models.PaymentStatusDto
import com.brivabex.cardpayments.client.data.models.TokenPaymentRequestDto
import com.brivabex.cardpayments.client.models.Address
import com.brivabex.cardpayments.client.models.BinInfo
import com.brivabex.cardpayments.client.models.Card
import com.brivabex.cardpayments.client.models.Challenge
import com.brivabex.cardpayments.client.models.NetworkError
import com.brivabex.cardpayments.client.models.OrderDetails
import com.brivabex.cardpayments.client.models.PaymentError
import com.brivabex.cardpayments.client.models.PaymentRequest
import com.brivabex.cardpayments.client.models.PaymentStatus

internal class PaymentDataMapperImpl : PaymentDataMapper {
    /**
     * Describes the device as a browser environment. The screen width doubles as the challenge
     * window width and the colour depth is fixed. For example, a 1080×2400 screen sends screen
     * 1080×2400, challenge window width 1080 and colorDepth 24.
     */
    private fun createEnvironment(
        utcOffsetMins: Int,
        screenWidth: Int,
        screenHeight: Int,
    ): EnvironmentDto {
        // The UTC offset passes through in minutes unchanged, and javaEnabled is always sent as
        // false whatever the request says.
        return EnvironmentDto(
            type = BROWSER_ENVIRONMENT_TYPE,
            timeZoneUtcOffset = utcOffsetMins,
            // default browser color depth
            colorDepth = 24,
            challengeWindowWidth = screenWidth,
            screenHeight = screenHeight,
            javaEnabled = false,
            screenWidth = screenWidth,
        )
    }

    /**
     * Copies the four bin fields as they arrive, with no checks or defaults.
     */
    override fun toBinInfo(dto: BinInfoDto): BinInfo = BinInfo(
        bin = dto.bin,
        countryCode = dto.countryCode,
        postcodeRequired = dto.postcodeRequired,
        issuedByRevolut = dto.issuedByRevolut,
    )

    /**
     * The message is stored under errorMessage, and the code is kept as given.
     */
    override fun toNetworkError(
        code: Int,
        message: String,
    ) = NetworkError(
        code = code,
        errorMessage = message,
    )

    /**
     * Uses the same "card" type string as a full card payment, but sends no environment, shipping
     * address or customer. A null billingAddress stays null.
     */
    override fun toCardDetailsPayloadDto(
        card: Card,
        cardHolderName: String,
        billingAddress: Address?,
    ) = CardDetailsPayloadDto(
        type = CARD_PAYMENT_METHOD_TYPE,
        number = card.pan,
        expiryMonth = card.expiryMonth,
        expiryYear = card.expiryYear,
        cvv = card.cvv,
        cardholderName = cardHolderName,
        billingAddress = billingAddress?.toDto(),
    )

    /**
     * The customer's name is used twice, as the cardholder name and as the CustomerDto name. The
     * customer is always typed as new, and the amount and userType (as saveFor) pass through
     * unchanged.
     */
    override fun toCardPaymentRequestDto(paymentRequest: PaymentRequest.CardPaymentRequest) = CardPaymentRequestDto(
        paymentMethod = CardPaymentMethodDto(
            type = CARD_PAYMENT_METHOD_TYPE,
            number = paymentRequest.card.pan,
            expiryMonth = paymentRequest.card.expiryMonth,
            expiryYear = paymentRequest.card.expiryYear,
            cvv = paymentRequest.card.cvv,
            cardholderName = paymentRequest.customer.name,
            billingAddress = paymentRequest.billingAddress?.toDto(),
            shippingAddress = paymentRequest.shippingAddress?.toDto(),
            environment = createEnvironment(
                utcOffsetMins = paymentRequest.environment.utcOffsetMins,
                screenWidth = paymentRequest.environment.screenWidth,
                screenHeight = paymentRequest.environment.screenHeight,
            ),
            saveFor = paymentRequest.userType,
        ),
        customer = CustomerDto(
            type = NEW_CUSTOMER_TYPE,
            email = paymentRequest.customer.email,
            name = paymentRequest.customer.name,
        ),
        amount = paymentRequest.amount,
    )

    /**
     * Mirrors toCardPaymentRequestDto, with the same environment, customer and address handling.
     * The card data is replaced by the token under the "card_token" type, and no cardholder name
     * is sent.
     */
    override fun toCardTokenPaymentRequestDto(paymentRequest: PaymentRequest.TokenPaymentRequest): TokenPaymentRequestDto = TokenPaymentRequestDto(
        paymentMethod = CardTokenPaymentMethodDto(
            type = CARD_TOKEN_PAYMENT_METHOD_TYPE,
            token = paymentRequest.token,
            billingAddress = paymentRequest.billingAddress?.toDto(),
            shippingAddress = paymentRequest.shippingAddress?.toDto(),
            environment = createEnvironment(
                utcOffsetMins = paymentRequest.environment.utcOffsetMins,
                screenWidth = paymentRequest.environment.screenWidth,
                screenHeight = paymentRequest.environment.screenHeight,
            ),
            saveFor = paymentRequest.userType,
        ),
        customer = CustomerDto(
            type = NEW_CUSTOMER_TYPE,
            email = paymentRequest.customer.email,
            name = paymentRequest.customer.name,
        ),
        amount = paymentRequest.amount,
    )

    /**
     * isAvailable is true only when the state equals "pending" exactly, case included. Any other
     * state value maps to false.
     */
    override fun toOrderDetails(orderDetailsDto: OrderDetailsDto): OrderDetails = OrderDetails(
        amount = orderDetailsDto.amount,
        currency = orderDetailsDto.currency,
        isAvailable = orderDetailsDto.state == ORDER_AVAILABLE_STATE,
    )

    /**
     * The DTO token becomes publicId. When the DTO has no authentication challenge, the status
     * carries Challenge.NotRequired. Failure and decline reasons are copied as they are.
     */
    override fun toPaymentStatus(paymentStatusDto: PaymentStatusDto) = PaymentStatus(
        publicId = paymentStatusDto.token,
        paymentState = paymentStatusDto.state,
        challenge = paymentStatusDto.authenticationChallenge?.toChallenge()
            ?: Challenge.NotRequired,
        failureReason = paymentStatusDto.failureReason,
        declineReason = paymentStatusDto.declineReason,
    )

    /**
     * Only code, errorId and timeStamp are carried over into the PaymentError.
     */
    override fun toPaymentError(paymentErrorDto: PaymentErrorDto) = PaymentError(
        code = paymentErrorDto.code,
        errorId = paymentErrorDto.errorId,
        timeStamp = paymentErrorDto.timeStamp,
    )

    /**
     * An unrecognised type yields Challenge.Unsupported instead of throwing. A missing acsUrl,
     * fingerprintUrl or fingerprintData becomes an empty string, so callers get non-null values
     * even when the server omits them.
     */
    private fun AuthenticationChallengeDto.toChallenge(): Challenge = when (this.type) {
        CHALLENGE_TYPE_3DS -> Challenge.ThreeDS(this.acsUrl ?: "")
        CHALLENGE_TYPE_FINGERPRINT -> Challenge.Fingerprint(
            url = this.fingerprintUrl ?: "",
            data = this.fingerprintData ?: "",
        )
        else -> Challenge.Unsupported
    }

    /**
     * Every field maps one to one.
     */
    private fun Address.toDto() = AddressDto(
        streetLine1 = this.streetLine1,
        streetLine2 = this.streetLine2,
        city = this.city,
        region = this.region,
        country = this.country,
        postcode = this.postcode,
    )

    /**
     * These strings are sent or compared exactly as written. Changing one changes what the server
     * receives or what incoming states and challenge types match.
     */
    companion object {
        private const val CARD_PAYMENT_METHOD_TYPE = "card"
        private const val CARD_TOKEN_PAYMENT_METHOD_TYPE = "card_token"
        private const val CHALLENGE_TYPE_3DS = "three_ds"
        private const val CHALLENGE_TYPE_FINGERPRINT = "three_ds_fingerprint"
        private const val BROWSER_ENVIRONMENT_TYPE = "browser"
        private const val NEW_CUSTOMER_TYPE = "new"
        private const val ORDER_AVAILABLE_STATE = "pending"
    }
}
