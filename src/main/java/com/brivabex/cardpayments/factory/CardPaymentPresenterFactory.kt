/*
 * Wires the card payment presenter by hand. It creates the executors and main-thread handler
 * shared through one scheduler service, and the payment and order-repository providers bound to
 * the configured environment URLs and merchant key. It also builds the card mapper with its
 * validators, a state poller and the postcode-requirement delegate, then passes them all to the
 * presenter with the caller's renderer and initial state. Each call builds a new graph, including
 * new thread pools.
 */
package com.brivabex.cardpayments.factory

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.brivabex.cardpayments.DefaultResultProvider
import com.brivabex.cardpayments.api.Result
import com.brivabex.cardpayments.api.RevolutPaymentApi
import com.brivabex.cardpayments.cardpayment.CardPaymentMapperImpl
import com.brivabex.cardpayments.cardpayment.CardPaymentPresenter
import com.brivabex.cardpayments.cardpayment.CardPaymentPresenterImpl
import com.brivabex.cardpayments.cardpayment.CardPaymentState
import com.brivabex.cardpayments.cardpayment.CardType
import com.brivabex.cardpayments.cardpayment.PostcodeRequirementDelegateImpl
import com.brivabex.cardpayments.cardpayment.ValidationUpdater
import com.brivabex.cardpayments.cardpayment.currencies.CurrencyFormatter
import com.brivabex.cardpayments.client.factory.CallbackFactoryImpl
import com.brivabex.cardpayments.client.factory.CardRepositoryFactory
import com.brivabex.cardpayments.client.factory.PaymentErrorFactoryImpl
import com.brivabex.cardpayments.core.CardExpiryTimeFormatter
import com.brivabex.cardpayments.core.PaymentResultMapperImpl
import com.brivabex.cardpayments.core.executor.SchedulerServiceImpl
import com.brivabex.cardpayments.core.factory.CalendarFactory
import com.brivabex.cardpayments.core.factory.CardInputFieldsValidatorFactory
import com.brivabex.cardpayments.core.poller.StatePoller
import com.brivabex.cardpayments.core.poller.TimeProvider
import com.brivabex.cardpayments.core.provider.OrderRepositoryProviderImpl
import com.brivabex.cardpayments.core.provider.RevolutPaymentProviderImpl
import com.brivabex.cardpayments.core.validator.CustomerInfoValidatorImpl
import com.brivabex.cardpayments.core.validator.PostcodeValidator
import java.util.concurrent.Executors

internal object CardPaymentPresenterFactory {

    fun createPresenter(
        renderer: (CardPaymentState) -> Unit,
        initialState: CardPaymentState
    ): CardPaymentPresenter {
        // This formatter instance is handed to the card mapper below.
        val cardExpiryTimeFormatter = CardExpiryTimeFormatter()

        // A cached pool serves IO work and a single-thread scheduled executor serves timed tasks;
        // both are created anew on every call.
        val asyncExecutorService = Executors.newCachedThreadPool()
        val scheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        // A handler on the main looper gives the scheduler service a way to post work onto the
        // main thread.
        val mainThreadHandler = Handler(Looper.getMainLooper())
        val schedulerService = SchedulerServiceImpl(
            ioExecutorService = asyncExecutorService,
            scheduledExecutorService = scheduledExecutorService,
            mainThreadHandler = mainThreadHandler
        )
        // This one provider instance goes to both the poller and the presenter.
        val paymentProvider =
            RevolutPaymentProviderImpl(RevolutPaymentApi.environment.paymentsUrl)
        val orderRepositoryProvider = OrderRepositoryProviderImpl(
            orderDetailsBaseUrl = RevolutPaymentApi.environment.orderDetailsUrl,
            merchantPublicKey = RevolutPaymentApi.merchantPublicKey
        )
        val defaultResultProvider = DefaultResultProvider()
        // The same result mapper is shared by the card mapper and the poller.
        val paymentResultMapper = PaymentResultMapperImpl(defaultResultProvider)
        val paymentErrorFactory = PaymentErrorFactoryImpl(Gson())
        val callbackFactory = CallbackFactoryImpl(paymentErrorFactory)

        // Every CardType enum value is passed as an accepted card scheme.
        val cardSchemes = CardType.values().toSet()

        val inputFieldsValidator = CardInputFieldsValidatorFactory.createValidator()
        val customerInfoValidator = CustomerInfoValidatorImpl()
        val cardPaymentMapper =
            CardPaymentMapperImpl(
                cardValidator = inputFieldsValidator,
                userValidator = customerInfoValidator,
                postcodeValidator = PostcodeValidator(),
                cardTypes = cardSchemes,
                calendar = CalendarFactory.createCalendar(),
                cardExpiryTimeFormatter = cardExpiryTimeFormatter,
                paymentResultMapper = paymentResultMapper
            )
        val currencyFormatter = CurrencyFormatter()
        val timeProvider = TimeProvider()
        // The poller reads time from TimeProvider's wall clock and gets its payment client through
        // the same provider as the presenter.
        val poller = StatePoller<Result>(
            schedulerService = schedulerService,
            revolutPaymentProvider = paymentProvider,
            paymentResultMapper = paymentResultMapper,
            timeProvider = timeProvider
        )
        val validationUpdater = ValidationUpdater()

        // The card repository uses the same payments URL as the payment provider, and only the
        // postcode-requirement delegate receives it.
        val cardRepository = CardRepositoryFactory.create(
            paymentsBaseUrl = RevolutPaymentApi.environment.paymentsUrl,
            callbackFactory = callbackFactory
        )
        val postcodeRequirementDelegate = PostcodeRequirementDelegateImpl(cardRepository)

        // The scheduler service given here is the instance the poller also holds, so both run on
        // the executors created above.
        return CardPaymentPresenterImpl(
            revolutPaymentProvider = paymentProvider,
            orderRepositoryProvider = orderRepositoryProvider,
            schedulerService = schedulerService,
            mapper = cardPaymentMapper,
            renderer = renderer,
            currencyFormatter = currencyFormatter,
            statePoller = poller,
            validationUpdater = validationUpdater,
            postcodeRequirementDelegate = postcodeRequirementDelegate,
            initialState = initialState
        )
    }
}
