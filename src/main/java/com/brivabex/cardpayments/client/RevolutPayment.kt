/*
 * Declares the payment operations: creating a payment from card details or from a token, saving
 * card details, and fetching an order's payment result, each reporting back through a handler.
 */
package com.brivabex.cardpayments.client

import com.brivabex.cardpayments.client.handler.PaymentCreationHandler
import com.brivabex.cardpayments.client.handler.PaymentResultHandler
import com.brivabex.cardpayments.client.handler.TokenCreationHandler
import com.brivabex.cardpayments.client.models.Address
import com.brivabex.cardpayments.client.models.Card
import com.brivabex.cardpayments.client.models.PaymentRequest

interface RevolutPayment {
    fun createCardPaymentRequest(cardPaymentRequest: PaymentRequest.CardPaymentRequest, handler: PaymentCreationHandler)
    fun createCardTokenPaymentRequest(cardTokenPaymentRequest: PaymentRequest.TokenPaymentRequest, handler: PaymentCreationHandler)
    /**
     * billingAddress may be null, while card and cardHolderName are required; the result goes to a
     * TokenCreationHandler.
     */
    fun saveCardDetails(card: Card, cardHolderName: String, billingAddress: Address?, handler: TokenCreationHandler)
    fun fetchOrderPayment(orderPublicId: String, handler: PaymentResultHandler)
}
