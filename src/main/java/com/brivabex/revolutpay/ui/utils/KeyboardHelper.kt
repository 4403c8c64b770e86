/*
 * One stateless method that delegates to Uri.parse, which returns a Uri without validating the
 * string.
 */
package com.brivabex.revolutpay.ui.utils

import android.net.Uri

/**
 * Turns the link strings of the promo banner and the learn-more screen into the Uris that the
 * navigator's browser command opens.
 */
internal class KeyboardHelper {

    fun parseUri(uriString: String): Uri = Uri.parse(uriString)
}
