/*
 * Exposes the RevolutPay API on RevolutPayments through an extension property. Initialisation, app
 * detection, payment and button creation all forward to RevolutPayConfig. The promotional banner
 * is instead built here: context and theme are first stored in the shared AppContainer, then the
 * view is created and its presenter initialised.
 */
package com.brivabex.revolutpay.api

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import com.brivabex.revolutpay.api.params.ButtonParams
import com.brivabex.revolutpay.api.params.Customer
import com.brivabex.revolutpay.api.params.PromoBannerParams
import com.brivabex.revolutpay.di.AppContainer
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig
import com.brivabex.revolutpay.ui.button.RevolutPayButton
import com.brivabex.revolutpay.ui.promo_widget.RevolutPromoBannerWidget
import com.brivabex.revolutpayments.RevolutPayments

val RevolutPayments.revolutPay: RevolutPay
    get() = object : RevolutPay {
        override fun init(
            environment: RevolutPayEnvironment,
            returnUri: Uri,
            merchantPublicKey: String,
            requestShipping: Boolean,
            customer: Customer?
        ) {
            RevolutPayConfig.configure(
                environment,
                returnUri,
                merchantPublicKey,
                requestShipping,
                customer
            )
        }

        override fun isRevolutAppInstalled(context: Context): Boolean {
            return RevolutPayConfig.isRevolutPayInstalled(context)
        }

        override fun pay(context: Context, orderToken: String, lifecycle: Lifecycle, callback: OrderResultCallback) {
            RevolutPayConfig.startPayment(context, orderToken, lifecycle, callback)
        }

        override fun provideButton(context: Context, params: ButtonParams): RevolutPayButton =
            RevolutPayConfig.createButton(context, params)

        override fun providePromotionalBannerWidget(context: Context, params: PromoBannerParams, themeId: Int): View {
            // The application context is stored rather than the caller's, so the shared container
            // does not hold on to an Activity.
            val applicationContext = context.applicationContext
            AppContainer.applicationContext = applicationContext
            AppContainer.environment = themeId
            // Wrapping the caller's context applies the given theme to the widget alone, leaving
            // the caller's own theme unchanged.
            val swContext = ContextThemeWrapper(context, themeId)
            val promoBannerWidget = RevolutPromoBannerWidget(swContext)
            promoBannerWidget.initPresenter(params)
            return promoBannerWidget
        }
    }
