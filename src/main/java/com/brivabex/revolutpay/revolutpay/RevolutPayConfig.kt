/*
 * Holds process-wide payment settings in one in-memory singleton and offers entry points for
 * creating buttons and starting payments. configure sets all five settings at once, while each
 * individual setter changes just one. Nothing here checks that any setting was made before
 * createButton or startPayment run. Each setting has a publicly readable property with a private
 * setter, plus an internal getter that returns the same field.
 */
package com.brivabex.revolutpay.revolutpay

import android.content.Context
import android.net.Uri
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import com.brivabex.revolutpay.api.OrderResultCallback
import com.brivabex.revolutpay.api.RevolutPayEnvironment
import com.brivabex.revolutpay.api.params.ButtonParams
import com.brivabex.revolutpay.api.params.Customer
import com.brivabex.revolutpay.ui.button.RevolutPayButton
import com.brivabex.revolutpay.ui.button.RevolutPayButtonController
import com.brivabex.revolutpay.ui.controller.DirectRevolutPayController
import com.brivabex.revolutpay.ui.utils.ThemeStyles
import com.brivabex.revolutpay.utils.SystemUtils

object RevolutPayConfig {
    var environment: RevolutPayEnvironment? = null; private set
    var returnUri: Uri? = null; private set
    var merchantPublicKey: String? = null; private set
    /**
     * Stays true until configure or setRequestShipping changes it.
     */
    var requestShipping = true; private set
    internal var customer: Customer? = null; private set

    fun getCustomer(): Customer? = customer

    fun createButton(context: Context, params: ButtonParams): RevolutPayButton {
        // Picks a theme from the params' light and dark variant modes and wraps the caller's
        // context with it. The button is then built and has its params applied under that theme
        // rather than the host's.
        val themeRes = ThemeStyles.getThemeStyle(params.variantModes.lightMode, params.variantModes.darkMode)
        val themeContext = ContextThemeWrapper(context, themeRes)
        val revolutPayButton = RevolutPayButton(themeContext, params)
        revolutPayButton.applyParams(themeContext)
        return revolutPayButton
    }

    fun createButtonController(button: RevolutPayButton): RevolutPayButtonController = RevolutPayButtonController(button)

    fun startPayment(
        context: Context,
        orderToken: String,
        lifecycle: Lifecycle,
        callback: OrderResultCallback
    ) {
        // A new controller is built on every call, and the lifecycle and callback go straight to
        // its pay.
        DirectRevolutPayController(context).pay(orderToken, lifecycle, callback)
    }

    fun setReturnUri(deepLinkReturnUri: Uri?) {
        returnUri = deepLinkReturnUri
    }

    fun setEnvironment(environment: RevolutPayEnvironment?) {
        this.environment = environment
    }

    fun configure(
        environment: RevolutPayEnvironment,
        returnUri: Uri,
        merchantPublicKey: String,
        requestShipping: Boolean,
        customer: Customer?
    ) {
        this.environment = environment
        this.returnUri = returnUri
        this.merchantPublicKey = merchantPublicKey
        this.requestShipping = requestShipping
        this.customer = customer
    }

    fun setCustomer(customer: Customer?) {
        this.customer = customer
    }

    fun setMerchantPublicKey(merchantPublicKey: String?) {
        this.merchantPublicKey = merchantPublicKey
    }

    fun setRequestShipping(requestShipping: Boolean) {
        this.requestShipping = requestShipping
    }

    /**
     * Asks the package manager whether the Revolut app is installed.
     */
    fun isRevolutPayInstalled(context: Context) = SystemUtils.isRevolutInstalled(context.packageManager)

    internal fun getEnvironment() = environment

    internal fun getMerchantPublicKey() = merchantPublicKey

    internal fun isRequestShipping() = requestShipping

    internal fun getReturnUri() = returnUri
}
