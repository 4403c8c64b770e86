/*
 * An immutable snapshot of the card payment screen, built from the order id, field validation
 * results and the current payment state.
 */
package com.brivabex.cardpayments.cardpayment

import com.brivabex.cardpayments.api.Result
import com.brivabex.cardpayments.client.models.OrderDetails
import com.brivabex.cardpayments.core.PaymentState
import com.brivabex.cardpayments.core.domain.model.PostcodeField

/**
 * The defaults describe a fresh screen: no progress, checkout and email shown, pay button
 * disabled, postcode Unknown, and no result or card type.
 */
internal data class CardPaymentState(
    val orderPublicId: String,
    val inputValidation: PaymentFieldsValidation,
    val paymentState: PaymentState?,
    val webViewState: WebViewState?,
    val showProgress: Boolean = false,
    val progressType: ProgressType = ProgressType.PAYMENT_IN_PROGRESS,
    val showCheckOut: Boolean = true,
    val cardType: CardType? = null,
    val postcodeField: PostcodeField = PostcodeField.Unknown,
    val result: Result? = null,
    val payButtonEnabled: Boolean = false,
    val showEmail: Boolean = true,
    val orderDetails: OrderDetails? = null,
    val amountText: String? = null
)
