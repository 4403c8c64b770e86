/*
 * Callback interface that receives a newly created token as a plain string.
 */
package com.brivabex.cardpayments.client.handler

public interface TokenCreationHandler {
    public fun onTokenCreated(token: String)
}
