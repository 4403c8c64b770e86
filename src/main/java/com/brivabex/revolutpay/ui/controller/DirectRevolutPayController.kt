package com.brivabex.revolutpay.ui.controller

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.brivabex.revolutpay.api.OrderResultCallback

/**
 * Adds a single entry point that sets the order token, lifecycle and callback together and then
 * starts the confirmation flow.
 */
internal class DirectRevolutPayController(context: Context) : RevolutPayController(context) {

    /**
     * start a flow to confirm the payment represented to the order
     * by token [orderToken] with an lifecycle [lifecycle]
     * and result callback [callback]
     */
    fun pay(
        orderToken: String,
        lifecycle: Lifecycle,
        callback: OrderResultCallback
    ) {
        // All three setters must run before continueConfirmationFlow, which otherwise throws
        // IllegalArgumentException.
        setOrderToken(orderToken)
        attachLifecycle(lifecycle)
        setOrderResultCallback(callback)

        //continue Flow by creating a new session
        continueConfirmationFlow()
    }
}
