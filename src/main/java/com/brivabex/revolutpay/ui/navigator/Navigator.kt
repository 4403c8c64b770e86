/*
 * Turns a parcelable navigation command into an Intent and starts it from a context that is held
 * only weakly. navigate looks up the context, moves onto the UI thread when it is an Activity, and
 * dispatchCommand then picks a starter by the command's subtype. A confirmation command becomes a
 * payment URI built from its tokens, key, shipping flag and the device language. That URI is then
 * sent to the retail app, to an in-app sandbox activity or to a web view activity.
 */
package com.brivabex.revolutpay.ui.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brivabex.revolutpay.ext.putExtrasFrom
import com.brivabex.revolutpay.ext.putParcelableExtra
import com.brivabex.revolutpay.ext.withFlags
import com.brivabex.revolutpay.ext.withPackage
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig
import com.brivabex.revolutpay.ui.navigator.internal.ActivityNavigateCommand
import com.brivabex.revolutpay.ui.navigator.internal.BrowserCommand
import com.brivabex.revolutpay.ui.navigator.internal.ConfirmationCommand
import com.brivabex.revolutpay.ui.navigator.internal.ConfirmationDestination
import com.brivabex.revolutpay.ui.navigator.internal.ExplicitActivityDestination
import com.brivabex.revolutpay.ui.navigator.internal.NavigationCommand
import com.brivabex.revolutpay.ui.sandbox.SandboxConfirmationActivity
import com.brivabex.revolutpay.ui.utils.PaymentUrlBuilder
import com.brivabex.revolutpay.ui.webview.WebViewConfirmationActivity
import com.brivabex.revolutpay.utils.SystemUtils
import java.lang.ref.WeakReference

/**
 * Dispatches [NavigationCommand] using given [Context], on the UI thread
 * when the context is an [Activity].
 */
internal class Navigator(context: Context) {

    /**
     * Held weakly, so a Navigator does not keep the context alive; once the context is collected,
     * navigate does nothing.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    private fun startActivityCommand(context: Context, activityCommand: ActivityNavigateCommand) {
        // NavigationDestination is sealed and ExplicitActivityDestination is its only case here,
        // so adding a subtype stops this when from compiling until it is handled.
        val activityClass = when (val destination = activityCommand.destination) {
            is ExplicitActivityDestination -> destination.clazz
        }

        // The intent gets the flags first, then the config parcelable under configName, then each
        // extras entry; requestCode is not read here.
        context.startActivity(
            Intent(context, activityClass)
                .withFlags(activityCommand.flags)
                .putParcelableExtra(activityCommand.configName, activityCommand.config)
                .putExtrasFrom(activityCommand.extras)
        )

    }

    private fun startBrowserCommand(context: Context, browserCommand: BrowserCommand) {
        context.startActivity(Intent(Intent.ACTION_VIEW, browserCommand.uri))
    }

    private fun startConfirmationCommand(context: Context, confirmationCommand: ConfirmationCommand) {
        val token = confirmationCommand.token
        val sessionToken = confirmationCommand.sessionToken
        val publicKey = confirmationCommand.publicKey
        val requestShipping = confirmationCommand.requestShipping
        // Only the language part of the locale goes into the URI, e.g. "en" for an en_GB locale.
        val currentLanguageCode = SystemUtils.getLocale(context).language
        val paymentUri = PaymentUrlBuilder.buildPaymentUri(token, sessionToken, publicKey, requestShipping, currentLanguageCode)


        val intent = when (confirmationCommand.destination) {
            // The VIEW intent is limited to one package, so if that app is not installed
            // startActivity throws ActivityNotFoundException.
            ConfirmationDestination.RETAIL_APP -> Intent(Intent.ACTION_VIEW, paymentUri).withPackage("com.brivabex.revolut")
            // The four-argument constructor makes this an explicit intent to the sandbox activity
            // that still carries the payment URI as its data.
            ConfirmationDestination.SANDBOX -> Intent(Intent.ACTION_VIEW, paymentUri, context, SandboxConfirmationActivity::class.java)
            // The web view activity gets the payment URI and the return URI as string extras
            // rather than as intent data.
            ConfirmationDestination.WEB_VIEW -> Intent(context, WebViewConfirmationActivity::class.java)
                    .putExtrasFrom(mapOf(
                            "CONFIRMATION_URL_PARAM" to "${paymentUri}",
                            "RETURN_URL_PARAM" to "${RevolutPayConfig.returnUri}"
                    ))
        }

        context.startActivity(intent)
    }

    /**
     * The when is exhaustive over the sealed NavigationCommand, so a new command type must be
     * handled here.
     */
    private fun dispatchCommand(context: Context, command: NavigationCommand) {
        when (command) {
            is BrowserCommand -> startBrowserCommand(context, command)
            is ActivityNavigateCommand -> startActivityCommand(context, command)
            is ConfirmationCommand -> startConfirmationCommand(context, command)
        }
    }

    /**
     * An Activity context runs the dispatch through runOnUiThread, which runs it at once when
     * already on the UI thread and posts it otherwise. Any other context is dispatched on the
     * caller's thread.
     */
    fun navigate(command: NavigationCommand) {
        val context = contextRef.get()
        if (context != null)
            if (context is Activity)
                context.runOnUiThread {
                    dispatchCommand(context, command)
                }
            else
                dispatchCommand(context, command)
    }
}
