package com.brivabex.revolutpay.ui.controller

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.brivabex.revolutpay.api.OrderResultCallback
import com.brivabex.revolutpay.api.RevolutPayEnvironment
import com.brivabex.revolutpay.data.RevolutPayRepository
import com.brivabex.revolutpay.polling.LifecycleProxy
import com.brivabex.revolutpay.polling.OrderStatePoller
import com.brivabex.revolutpay.polling.PollingTaskRunner
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig
import com.brivabex.revolutpay.ui.navigator.Navigator
import com.brivabex.revolutpay.ui.navigator.internal.ConfirmationCommand
import com.brivabex.revolutpay.ui.navigator.internal.ConfirmationDestination
import com.brivabex.revolutpay.utils.SystemUtils
import java.util.concurrent.Executors

/**
 * Responsible for controlling and coordinating different actions of
 * the confirmation flow
 */
open class RevolutPayController internal constructor(
    private val context: Context
) {

    /**
     * Opens the screens of the confirmation flow
     */
    private val navigator = Navigator(context)

    /**
     * Token of the order whose payment is being confirmed
     * */
    private lateinit var orderToken: String

    /**
     * Callback that will be called upon receiving the result of
     * the order being processed by revolut pay
     */
    private lateinit var orderResultCallback: OrderResultCallback

    /**
     * Responsible for repeatedly polling order state to determine time of order processing completion
     */
    private var poller: OrderStatePoller? = null

    /**
     * Lifecycle handed to the poller through a [LifecycleProxy]
     */
    private lateinit var lifecycle: Lifecycle

    private fun openConfirmationFlowScreen(
        sessionToken: String,
        merchantPublicKey: String,
        requestShipping: Boolean
    ) {
        // The environment is read from the global config each time a screen is opened.
        when (RevolutPayConfig.environment) {
            RevolutPayEnvironment.SANDBOX ->
                startConfirmationFlowSandbox(sessionToken, merchantPublicKey, requestShipping)
            RevolutPayEnvironment.MAIN ->
                startConfirmationFlowMain(sessionToken, merchantPublicKey, requestShipping)
            else -> {}
        }
    }

    private fun startConfirmationFlowMain(
        sessionToken: String,
        merchantPublicKey: String,
        requestShipping: Boolean
    ) {
        // An ActivityNotFoundException from opening the Revolut app leads to the web view instead.
        try {
            // Try opening the confirmation screen in the Revolut app
            navigator.navigate(
                ConfirmationCommand(
                    ConfirmationDestination.RETAIL_APP,
                    orderToken, sessionToken, merchantPublicKey, requestShipping
                )
            )
        } catch (exception: ActivityNotFoundException) {
            // Fall back to the web view if the app can't be opened
            navigator.navigate(
                ConfirmationCommand(
                    ConfirmationDestination.WEB_VIEW,
                    orderToken, sessionToken, merchantPublicKey, requestShipping
                )
            )
        }
    }

    private fun startConfirmationFlowSandbox(
        sessionToken: String,
        merchantPublicKey: String,
        requestShipping: Boolean
    ) {
        // Sandbox checks for the installed app up front rather than catching a failed navigation.
        val destination =
            if (SystemUtils.isRevolutInstalled(context.packageManager))
                ConfirmationDestination.SANDBOX
            else ConfirmationDestination.WEB_VIEW

        navigator.navigate(
            ConfirmationCommand(
                destination,
                orderToken,
                sessionToken,
                merchantPublicKey,
                requestShipping
            )
        )
    }

    protected fun attachLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }


    /**
     * invoke confirmation flow process, could be called only after calling [setOrderToken]
     * @throws [IllegalArgumentException] if has been called before setting
     * [orderToken], [lifecycle], [orderResultCallback] or the merchant public key
     */
    protected fun continueConfirmationFlow() {

        //check if all required params have been set
        if (!::orderToken.isInitialized) {
            // onFlowFinished runs before every precondition throw, so a subclass is notified even
            // when the flow never starts.
            onFlowFinished()
            throw IllegalArgumentException(
                "Need to call setOrderToken before continuing the confirmation flow"
            )
        }

        // The merchant public key comes from the global config at call time, and a null key aborts
        // the flow.
        val initializedMerchantPublicKey = RevolutPayConfig.merchantPublicKey
            ?: kotlin.run {
                onFlowFinished()
                throw IllegalArgumentException(
                    "Need to pass non-null [merchantPublicKey] in [RevolutPay.init(...)] function call " +
                            "before continuing the confirmation flow"
                )
            }

        val initializedRequestShipping = RevolutPayConfig.requestShipping
        if (!::lifecycle.isInitialized) {
            onFlowFinished()
            throw IllegalArgumentException(
                "Need to pass [lifecycle] by calling [attachLifecycle] function call " +
                        "before continuing the confirmation flow"
            )
        }

        if (!::orderResultCallback.isInitialized) {
            onFlowFinished()
            throw IllegalArgumentException(
                "Need to call [setOrderResultCallback] " +
                        "to receive the result of the order processing"
            )
        }

        // Session creation is asynchronous, and each of its two outcomes calls onFlowFinished
        // first.
        RevolutPayRepository.createSession(
            orderToken,
            { session ->
                onFlowFinished()

                // A new poller with its own executors is built for every session created, so the
                // order's state is polled while the user confirms.
                poller = OrderStatePoller(
                    orderToken,
                    LifecycleProxy(
                        lifecycle
                    ),
                    PollingTaskRunner(
                        Executors.newCachedThreadPool(),
                        Executors.newSingleThreadScheduledExecutor(),
                        Handler(Looper.getMainLooper())
                    ),
                    { _ ->
                        orderResultCallback.onOrderCompleted()
                    },
                    {
                        // Poller failures reach the caller through the same onOrderFailed callback
                        // as session errors.
                        orderResultCallback.onOrderFailed(it)
                    },
                    RevolutPayRepository
                ).apply {
                    // Polling starts before the confirmation screen opens, so the result can be
                    // observed as soon as the user acts.
                    start()
                }

                //immediately start the checkout flow after receiving session data
                openConfirmationFlowScreen(
                    session.token,
                    initializedMerchantPublicKey,
                    initializedRequestShipping
                )
            }, {
                // If session creation fails, no poller is created, no screen is opened and only
                // onOrderFailed is reported.
                onFlowFinished()
                orderResultCallback.onOrderFailed(it)
            })
    }

    /**
     * This hook does nothing by default. It runs on every exit path of continueConfirmationFlow,
     * including before each thrown exception.
     */
    internal open fun onFlowFinished() {}

    /**
     * set the [orderResultCallback], that will be called upon
     * receiving the results of the order being processed by revolut pay
     */
    fun setOrderResultCallback(orderResultCallback: OrderResultCallback) {
        this.orderResultCallback = orderResultCallback
    }

    /**
     * set the [orderToken] of the order to confirm
     */
    protected fun setOrderToken(orderToken: String) {
        this.orderToken = orderToken
    }

    interface ConfirmationFlow {
        fun setOrderToken(orderToken: String)
        fun continueConfirmationFlow()
        fun attachLifecycle(lifecycle: Lifecycle)
    }
}
