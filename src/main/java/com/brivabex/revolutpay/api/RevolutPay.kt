package com.brivabex.revolutpay.api

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.Lifecycle
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.api.params.ButtonParams
import com.brivabex.revolutpay.api.params.Customer
import com.brivabex.revolutpay.api.params.PromoBannerParams
import com.brivabex.revolutpay.ui.button.RevolutPayButton

/**
 * API to manage RevolutPay process
 */
interface RevolutPay {
    /**
     * Function to initialize SDK.
     *
     * @param environment The environment (production/sandbox) for the SDK and the Revolut app
     * @param returnUri Return uri of the payment flow
     * @param merchantPublicKey Merchant's public key
     * @param requestShipping Indicate if shipping address is required
     * @param customer Prefill-data
     */
    fun init(environment: RevolutPayEnvironment, returnUri: Uri, merchantPublicKey: String, requestShipping: Boolean, customer: Customer?)

    /**
     * Function which returns [RevolutPayButton]
     *
     * @param context Current context
     * @param params data which should be used with the button
     */
    fun provideButton(context: Context, params: ButtonParams): RevolutPayButton
    
    /**
     * Starts the payment for orderToken and reports the result through callback. The shown
     * implementation passes every argument unchanged to RevolutPayConfig.startPayment.
     */
    fun pay(context: Context, orderToken: String, lifecycle: Lifecycle, callback: OrderResultCallback)

    /**
     * Function to check if Revolut App installed
     */
    fun isRevolutAppInstalled(context: Context): Boolean
    
    /**
     * Function which returns Promotional Banner Widget
     *
     * @param context Current context
     * @param params data which should be used
     * @param themeId style which should be used for layout
     */
    fun providePromotionalBannerWidget(context: Context, params: PromoBannerParams, themeId: Int = R.style.RevolutPay_RevolutPayBanner): View
}
