/*
 * Binds a Revolut Pay button's clicks to a handler set by the caller and locks the button for the
 * length of one confirmation flow. A click locks the button first, then passes the handler a
 * ConfirmationFlow whose methods forward to this controller's inherited flow methods. The button
 * unlocks only when onFlowFinished is called.
 */
package com.brivabex.revolutpay.ui.button

import androidx.lifecycle.Lifecycle
import com.brivabex.revolutpay.ui.controller.RevolutPayController

class RevolutPayButtonController internal constructor(
    private val button: RevolutPayButton
) : RevolutPayController(button.context) {

    private var clickHandler: ((ConfirmationFlow) -> Unit)? = null

    /**
     * Checked by the click listener, so any click that still arrives during a flow is ignored as
     * well as blocked through isClickable.
     */
    private var isLocked = false

    init {
        button.setOnClickListener {
            if (isLocked) return@setOnClickListener
            // If no handler is set, a click throws IllegalArgumentException instead of starting a
            // flow, so setHandler has to be called before the button can be tapped.
            clickHandler?.let { handler ->
                lock()
                handler(ConfirmationFlowImpl())
            } ?: throw IllegalArgumentException(
                "Error happened while handling the RevolutPayButton click - " +
                        "[setHandler] should be called for the confirmation flow continuation"
            )
        }
    }

    private fun lock() {
        isLocked = true
        button.isClickable = false
    }

    private fun unlock() {
        isLocked = false
        button.isClickable = true
    }

    override fun onFlowFinished() = unlock()

    fun setHandler(onClick: (ConfirmationFlow) -> Unit) {
        clickHandler = onClick
    }

    private inner class ConfirmationFlowImpl : ConfirmationFlow {

        override fun attachLifecycle(lifecycle: Lifecycle) {
            this@RevolutPayButtonController.attachLifecycle(lifecycle)
        }

        override fun continueConfirmationFlow() {
            this@RevolutPayButtonController.continueConfirmationFlow()
        }

        override fun setOrderToken(orderToken: String) {
            this@RevolutPayButtonController.setOrderToken(orderToken)
        }
    }
}
