/*
 * Lookup result for a card number prefix, with issuing country, postcode requirement and issuer
 * flag.
 */
package com.brivabex.cardpayments.client.models

data class BinInfo(
    val bin: String,
    val countryCode: String,
    val postcodeRequired: Boolean,
    val issuedByRevolut: Boolean
)
