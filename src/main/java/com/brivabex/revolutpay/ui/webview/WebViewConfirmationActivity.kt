/*
 * Shows a confirmation page in a WebView and closes itself once the page navigates to a URL whose
 * scheme and host match a given return URL. onCreate reads both URLs from the intent extras and
 * finishes at once if either is missing. loadConfirmation sets up the WebView and installs
 * ReturnUrlWebViewClient before loading the page, and that client finishes the activity on the
 * first matching navigation.
 */
package com.brivabex.revolutpay.ui.webview

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.brivabex.revolutpay.R

internal class WebViewConfirmationActivity : AppCompatActivity() {

    companion object {
        /**
         * Callers must put both string extras under these keys, or onCreate finishes the activity
         * without showing anything.
         */
        const val CONFIRMATION_URL_KEY = "CONFIRMATION_URL_PARAM"
        const val RETURN_URL_KEY = "RETURN_URL_PARAM"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.internal_revolut_pay_webview_activity)

        val confirmationUrl = intent.extras?.getString(CONFIRMATION_URL_KEY)
        val returnUrl = intent.extras?.getString(RETURN_URL_KEY)

        if (confirmationUrl != null && returnUrl != null) {
            loadConfirmation(confirmationUrl, returnUrl)
        } else {
            finish()
        }
    }

    private fun loadConfirmation(confirmationUrl: String, returnUrl: String) {
        val webView = findViewById<WebView>(R.id.internalRevolutPay_webView)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.isFocusable = true
        webView.isFocusableInTouchMode = true
        // The client is installed before loadUrl, so navigations started by the loaded page go
        // through the return-URL check.
        webView.webViewClient = createReturnUrlClient(returnUrl)
        webView.loadUrl(confirmationUrl)
    }

    private fun createReturnUrlClient(returnUrl: String) = ReturnUrlWebViewClient(returnUrl, this)

    private class ReturnUrlWebViewClient(
        private val returnUrl: String?,
        private val activity: WebViewConfirmationActivity
    ) : WebViewClient() {

        // A page counts as the return URL when its scheme and host match; path and query are ignored.
        private fun isReturnUrl(returnUri: Uri, currentUri: Uri): Boolean {
            // A return URL with no host or no scheme, such as a bare path, never matches, so the
            // activity then never closes by itself.
            return returnUri.host != null
                    && returnUri.host == currentUri.host
                    && returnUri.scheme != null
                    && returnUri.scheme == currentUri.scheme
        }

        // For a return URL on https with host a.b, any https page on a.b matches whatever its path
        // or query, but an http page on a.b does not. On a match, returning true keeps the WebView
        // from loading the page while the activity finishes. Returning false lets every other
        // navigation load normally.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (returnUrl == null || url == null) {
                return false
            }

            val returnUri = Uri.parse(returnUrl)
            val currentUri = Uri.parse(url)
            if (isReturnUrl(returnUri, currentUri)) {
                activity.finish()
                return true
            }

            return false
        }
    }
}
