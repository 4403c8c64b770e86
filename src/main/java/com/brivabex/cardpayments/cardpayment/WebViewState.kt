/*
 * Pairs a URL to load with an optional body to post to it.
 */
package com.brivabex.cardpayments.cardpayment

data class WebViewState(val url: String, val postData: String?)
