/*
 * Declares the internal contract for translating between the client's public models and the
 * data-layer DTOs. Outgoing data becomes DTOs: card payment requests, token payment requests, and
 * card details with an optional billing address. Incoming payment status, payment error, bin info
 * and order details DTOs become public models. A status code plus a message becomes a
 * NetworkError. PaymentDataMapperImpl implements this contract.
 */
package com.brivabex.cardpayments.client.mapper

import com.brivabex.cardpayments.client.data.models.BinInfoDto
import com.brivabex.cardpayments.client.data.models.CardDetailsPayloadDto
import com.brivabex.cardpayments.client.data.models.CardPaymentRequestDto
import com.brivabex.cardpayments.client.data.models.OrderDetailsDto
import com.brivabex.cardpayments.client.data.models.PaymentErrorDto
import com.brivabex.cardpayments.client.data.models.PaymentStatusDto
import com.brivabex.cardpayments.client.data.models.TokenPaymentRequestDto
import com.brivabex.cardpayments.client.models.Address
import com.brivabex.cardpayments.client.models.BinInfo
import com.brivabex.cardpayments.client.models.Card
import com.brivabex.cardpayments.client.models.NetworkError
import com.brivabex.cardpayments.client.models.OrderDetails
import com.brivabex.cardpayments.client.models.PaymentError
import com.brivabex.cardpayments.client.models.PaymentRequest
import com.brivabex.cardpayments.client.models.PaymentStatus

internal interface PaymentDataMapper {
    fun toCardPaymentRequestDto(paymentRequest: PaymentRequest.CardPaymentRequest): CardPaymentRequestDto
    fun toCardTokenPaymentRequestDto(paymentRequest: PaymentRequest.TokenPaymentRequest): TokenPaymentRequestDto

    fun toPaymentStatus(paymentStatusDto: PaymentStatusDto): PaymentStatus
    fun toPaymentError(paymentErrorDto: PaymentErrorDto): PaymentError

    /**
     * The cardholder name comes in as its own argument rather than from the card, and
     * billingAddress may be null.
     */
    fun toCardDetailsPayloadDto(
        card: Card,
        cardHolderName: String,
        billingAddress: Address?,
    ): CardDetailsPayloadDto

    fun toBinInfo(dto: BinInfoDto): BinInfo

    fun toNetworkError(
        code: Int,
        message: String,
    ): NetworkError

    fun toOrderDetails(orderDetailsDto: OrderDetailsDto): OrderDetails
}
