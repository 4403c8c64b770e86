/*
 * Sends card payments, token payments, order lookups and card-saving requests through
 * PaymentService, each as an asynchronous Retrofit call. Every public method turns its input into
 * a request object with PaymentDataMapper, calls the service, and enqueues a callback built by
 * wrapCallback. On success, that callback converts the response body into a payment status or a
 * token and hands it to the caller's handler. Error responses go to the shared
 * PaymentErrorHandler, not to the caller's handler. Apart from the four injected collaborators, no
 * state is kept between calls.
 */
package com.brivabex.cardpayments.client

import com.brivabex.cardpayments.client.data.PaymentService
import com.brivabex.cardpayments.client.factory.CallbackFactory
import com.brivabex.cardpayments.client.handler.PaymentCreationHandler
import com.brivabex.cardpayments.client.handler.PaymentErrorHandler
import com.brivabex.cardpayments.client.handler.PaymentResultHandler
import com.brivabex.cardpayments.client.handler.TokenCreationHandler
import com.brivabex.cardpayments.client.mapper.PaymentDataMapper
import com.brivabex.cardpayments.client.models.Address
import com.brivabex.cardpayments.client.models.Card
import com.brivabex.cardpayments.client.models.PaymentRequest
import retrofit2.Callback

/**
 * The main entry point for creating payments and saving card payment details.
 *
 * This class integrates the [PaymentService] with handlers for callbacks. It delegates
 * callback creation to [CallbackFactory].
 */
internal class RevolutPaymentImpl(
    private val paymentService: PaymentService,
    private val mapper: PaymentDataMapper,
    private val paymentErrorHandler: PaymentErrorHandler,
    private val callbackFactory: CallbackFactory
) : RevolutPayment {

    /**
     * Builds a Retrofit callback that maps the response with [mapTo] and passes it to [success];
     * failures are mapped by [mapper] and reported to [paymentErrorHandler].
     */
    private fun <R, T : Any> wrapCallback(success: (R) -> Unit, mapTo: (T) -> R): Callback<T> {
        // The arguments are positional, so their order must match createCallback's parameters. The
        // mapper functions are passed as references, so they run only when the factory invokes
        // them.
        return callbackFactory.createCallback(
            success,
            { errorResponse -> paymentErrorHandler.onErrorResponse(errorResponse) },
            mapTo,
            mapper::toPaymentError,
            mapper::toNetworkError
        )
    }

    override fun createCardPaymentRequest(
        cardPaymentRequest: PaymentRequest.CardPaymentRequest,
        handler: PaymentCreationHandler
    ) {
        // enqueue returns at once, so this method finishes before the handler is called.
        paymentService
            .createCardPaymentRequest(
                cardPaymentRequest.publicId,
                mapper.toCardPaymentRequestDto(cardPaymentRequest)
            )
            .enqueue(
                wrapCallback(
                    handler::onPaymentCreated,
                    { dto -> mapper.toPaymentStatus(dto) }
                )
            )
    }

    /**
     * Follows the same path as the card payment, except for the request mapping. Its result also
     * reaches onPaymentCreated.
     */
    override fun createCardTokenPaymentRequest(
        cardTokenPaymentRequest: PaymentRequest.TokenPaymentRequest,
        handler: PaymentCreationHandler
    ) {
        paymentService
            .createCardTokenPaymentRequest(
                cardTokenPaymentRequest.publicId,
                mapper.toCardTokenPaymentRequestDto(cardTokenPaymentRequest)
            )
            .enqueue(
                wrapCallback(
                    handler::onPaymentCreated,
                    { dto -> mapper.toPaymentStatus(dto) }
                )
            )
    }

    override fun fetchOrderPayment(orderPublicId: String, handler: PaymentResultHandler) {
        // This reuses toPaymentStatus, so the order response type must be one that mapper accepts.
        paymentService
            .getOrderById(orderPublicId)
            .enqueue(
                wrapCallback(
                    handler::onPaymentStatusResponse,
                    { dto -> mapper.toPaymentStatus(dto) }
                )
            )
    }

    /**
     * A null billingAddress is passed to the mapper unchanged.
     */
    override fun saveCardDetails(
        card: Card,
        cardHolderName: String,
        billingAddress: Address?,
        handler: TokenCreationHandler
    ) {
        // Only the response's token field reaches the handler. The rest of the body is discarded.
        paymentService
            .savePaymentDetails(
                mapper.toCardDetailsPayloadDto(
                    card,
                    cardHolderName,
                    billingAddress
                )
            )
            .enqueue(
                wrapCallback(
                    handler::onTokenCreated,
                    { dto -> dto.token }
                )
            )
    }
}
