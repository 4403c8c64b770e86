/*
 * Presenter contract: lifecycle calls, a state renderer callback, event processing and an
 * in-progress query.
 */
package com.brivabex.cardpayments.cardpayment

internal interface CardPaymentPresenter {
    fun create()
    fun attach(renderer: (CardPaymentState) -> Unit)

    fun processEvent(event: CardPaymentEvent)
    fun isPaymentInProgress(): Boolean
    fun detach()
    fun destroy()
}
