/*
 * Drives a card payment screen by holding one CardPaymentState, replacing it on the main thread
 * and handing each changed state to the attached renderer. create starts an order details fetch on
 * the IO scheduler, and the handler callbacks fold order details, created payments and errors back
 * into that state. A Pay event is validated first and sent as a card payment request on IO only
 * when every field passes. A created payment without a final result hands its public id and two
 * notifiers to the state poller, which keeps updating the state. Validation events update
 * per-field validation, the displayed card type and the postcode requirement.
 */
package com.brivabex.cardpayments.cardpayment

import com.brivabex.cardpayments.api.Result
import com.brivabex.cardpayments.cardpayment.CardPaymentEvent.Pay
import com.brivabex.cardpayments.cardpayment.CardPaymentEvent.Validation
import com.brivabex.cardpayments.cardpayment.CardPaymentEvent.Validation.Pan
import com.brivabex.cardpayments.cardpayment.CardPaymentEvent.Validation.Postcode
import com.brivabex.cardpayments.cardpayment.currencies.CurrencyFormatter
import com.brivabex.cardpayments.client.OrderRepository
import com.brivabex.cardpayments.client.RevolutPayment
import com.brivabex.cardpayments.client.handler.OrderDetailsHandler
import com.brivabex.cardpayments.client.handler.PaymentCreationHandler
import com.brivabex.cardpayments.client.handler.PaymentErrorHandler
import com.brivabex.cardpayments.client.models.Challenge
import com.brivabex.cardpayments.client.models.OrderDetails
import com.brivabex.cardpayments.client.models.PaymentStatus
import com.brivabex.cardpayments.core.PaymentState
import com.brivabex.cardpayments.core.domain.model.PostcodeField
import com.brivabex.cardpayments.core.executor.SchedulerService
import com.brivabex.cardpayments.core.poller.StatePoller
import com.brivabex.cardpayments.core.provider.OrderRepositoryProvider
import com.brivabex.cardpayments.core.provider.RevolutPaymentProvider
import kotlin.properties.Delegates

internal class CardPaymentPresenterImpl(
    private val revolutPaymentProvider: RevolutPaymentProvider,
    private val orderRepositoryProvider: OrderRepositoryProvider,
    private val schedulerService: SchedulerService,
    private val mapper: CardPaymentMapper,
    private var renderer: ((CardPaymentState) -> Unit)? = null,
    private val currencyFormatter: CurrencyFormatter,
    private val statePoller: StatePoller<Result>,
    private val validationUpdater: ValidationUpdater,
    private val postcodeRequirementDelegate: PostcodeRequirementDelegate,
    initialState: CardPaymentState
) : CardPaymentPresenter, OrderDetailsHandler, PaymentCreationHandler, PaymentErrorHandler {

    /**
     * The observable delegate renders only when the new state is not equal to the old one, so
     * assigning an equal copy triggers no render.
     */
    private var viewState: CardPaymentState
            by Delegates.observable(initialState) { _, oldState, newState ->
                if (newState != oldState) render(newState)
            }

    /**
     * Both lazy values pass this presenter as the callback handler and are created only on first
     * use, inside IO work.
     */
    private val revolutPayment: RevolutPayment by lazy {
        revolutPaymentProvider.getRevolutPayment(this)
    }
    private val orderRepository: OrderRepository by lazy {
        orderRepositoryProvider.getRepository(this)
    }

    /**
     * Polling stopped by detach is retried here once a renderer is present again.
     */
    override fun attach(renderer: (CardPaymentState) -> Unit) {
        this.renderer = renderer
        statePoller.tryStartPolling()
    }

    /**
     * The current state is rendered at once while the fetch runs on IO; onOrderDetailsFetched or
     * onErrorResponse updates it later.
     */
    override fun create() {
        schedulerService.onIo {
            orderRepository.fetchOrderDetails(viewState.orderPublicId, this)
        }
        render(viewState)
    }

    /**
     * Unlike detach, this also stops the scheduler, but it keeps the renderer.
     */
    override fun destroy() {
        statePoller.stopPolling()
        schedulerService.stop()
    }

    override fun detach() {
        renderer = null
        statePoller.stopPolling()
    }

    /**
     * Order loading never counts as a payment in progress. Otherwise a visible spinner or a hidden
     * checkout counts, e.g. PAYMENT_IN_PROGRESS with showProgress false and showCheckOut false,
     * which applyPaymentUpdate produces while a challenge web view is shown, returns true.
     */
    override fun isPaymentInProgress(): Boolean {
        return viewState.progressType != ProgressType.ORDER_LOADING &&
                (viewState.showProgress || !viewState.showCheckOut)
    }

    /**
     * Clearing webViewState drops any shown challenge and puts checkout back with the mapped
     * error.
     */
    override fun onErrorResponse(throwable: Throwable) {
        setViewState {
            viewState.copy(
                webViewState = null,
                showProgress = false,
                result = mapper.toErrorResult(throwable),
                showCheckOut = true
            )
        }
    }

    override fun onOrderDetailsFetched(orderDetails: OrderDetails) {
        setViewState {
            if (orderDetails.isAvailable) {
                viewState.copy(
                    showProgress = false,
                    showCheckOut = true,
                    orderDetails = orderDetails,
                    amountText = currencyFormatter.getFormattedAmount(
                        orderDetails.amount, orderDetails.currency
                    )
                )
            } else {
                // An unavailable order still stores its details but gets no amountText and ends
                // with OrderNotAvailable.
                viewState.copy(
                    webViewState = null,
                    showProgress = false,
                    showCheckOut = true,
                    result = Result.Error.OrderNotAvailable,
                    orderDetails = orderDetails
                )
            }
        }
    }

    override fun onPaymentCreated(paymentStatus: PaymentStatus) {
        val paymentState = mapper.toPaymentState(paymentStatus.paymentState)
        // A null result means the payment is not final yet, which is the only case that starts
        // polling.
        val paymentResult = mapper.toPaymentResult(paymentState, paymentStatus)
        applyPaymentUpdate(paymentStatus, paymentState, paymentResult)
        if (paymentResult == null) {
            statePoller.apply {
                publicId = paymentStatus.publicId
                // Poller results replace only the result field; status updates reuse
                // applyPaymentUpdate with a null result.
                setResultNotifier { result ->
                    setViewState {
                        viewState.copy(result = result)
                    }
                }
                setStatusNotifier { updatedStatus, updatedState ->
                    applyPaymentUpdate(updatedStatus, updatedState, null)
                }
                tryStartPolling()
            }
        }
    }

    override fun processEvent(event: CardPaymentEvent) {
        when (event) {
            is Pay -> processPayment(event)
            is Validation -> processValidation(event)
        }
    }

    /**
     * The lambda runs inside onMain, so it reads viewState as it is when the main thread runs it,
     * not when this is called.
     */
    private fun setViewState(newState: () -> CardPaymentState) {
        schedulerService.onMain {
            viewState = newState()
        }
    }

    private fun applyPaymentUpdate(
        paymentStatus: PaymentStatus, paymentState: PaymentState, paymentResult: Result?
    ) {
        setViewState {
            // A challenge already shown is kept; a new one is taken from the status only when none
            // is shown. When a challenge exists, progress is hidden and checkout is hidden.
            val challengeState = viewState.webViewState ?: mapper.toWebViewState(
                paymentStatus.challenge
            )
            viewState.copy(
                paymentState = paymentState,
                showProgress = mapper.shouldShowProgress(
                    paymentState,
                    paymentStatus.challenge is Challenge.Fingerprint
                ) && challengeState == null,
                webViewState = challengeState,
                progressType = ProgressType.PAYMENT_IN_PROGRESS,
                result = paymentResult,
                showCheckOut = challengeState == null
            )
        }
    }

    /**
     * All six field validations must pass; one failure disables payment.
     */
    private fun isValid(validation: PaymentFieldsValidation): Boolean =
        with(validation) {
            panValidation.isValid && cvvValidation.isValid &&
                    expiryValidation.isValid && emailValidation.isValid &&
                    customerNameValidation.isValid && postcodeValidation.isValid
        }

    private fun processPayment(payEvent: Pay) {
        // Validation uses the postcode field as stored now, so a pending postcode requirement
        // lookup is not reflected.
        val validation = mapper.validatePaymentInput(payEvent, viewState.postcodeField)
        setViewState {
            viewState.copy(
                progressType = ProgressType.PAYMENT_IN_PROGRESS,
                showProgress = isValid(validation),
                inputValidation = validation,
                showCheckOut = true
            )
        }
        // Invalid input only shows the errors and leaves the spinner off. The request needs
        // orderDetails from onOrderDetailsFetched; requireNotNull throws if it is still null.
        if (isValid(validation)) {
            schedulerService.onIo {
                revolutPayment.createCardPaymentRequest(
                    cardPaymentRequest = mapper.toPaymentRequest(
                        payEvent, requireNotNull(viewState.orderDetails).amount, viewState.postcodeField
                    ),
                    handler = this
                )
            }
        }
    }

    private fun processValidation(validationEvent: Validation) = setViewState {
        val validation = updateValidation(validationEvent)
        // For a Pan event the card type is always derived from the typed value; other events keep
        // a known card type.
        val displayedCardType =
            viewState.cardType
                ?.takeUnless { validationEvent is Pan }
                ?: mapper.toCardType(validationEvent.value)

        // The postcode requirement is looked up only for PAN events with handleError set.
        if (validationEvent is Pan && validationEvent.handleError) {
            updatePostcodeRequirement(validationEvent.value)
        }

        // A Postcode event casts the current field to Required, so it throws unless the field is
        // already Required. The country code is carried over unchanged.
        val postcodeField = if (validationEvent is Postcode) {
            PostcodeField.Required(
                postcode = validationEvent.value,
                countryCode = (viewState.postcodeField as PostcodeField.Required).countryCode
            )
        } else {
            viewState.postcodeField
        }
        viewState.copy(
            inputValidation = validation,
            payButtonEnabled = isValid(validation),
            cardType = displayedCardType,
            postcodeField = postcodeField
        )
    }

    private fun render(state: CardPaymentState) {
        renderer?.invoke(state)
    }

    /**
     * The delegate answers through a callback, and its field replaces the stored one on the main
     * thread together with the matching validation.
     */
    private fun updatePostcodeRequirement(pan: String) {
        postcodeRequirementDelegate.getPostcodeFieldRequirement(
            viewState.orderPublicId, pan, viewState.postcodeField
        ) { postcodeField ->
            val validation = updateValidationForPostcode(postcodeField)
            setViewState {
                viewState.copy(
                    inputValidation = validation,
                    postcodeField = postcodeField
                )
            }
        }
    }

    private fun updateValidation(validation: Validation) =
        validationUpdater.updateValidation(viewState.inputValidation, validation, mapper)

    /**
     * A Required field is revalidated as a Postcode event with its stored postcode; NotRequired
     * and Unknown leave the validation as it is.
     */
    private fun updateValidationForPostcode(postcodeField: PostcodeField) =
        when (postcodeField) {
            is PostcodeField.Required ->
                updateValidation(
                    Postcode(
                        postcodeField.postcode,
                        true
                    )
                )

            PostcodeField.NotRequired, PostcodeField.Unknown -> viewState.inputValidation
        }
}
