/*
 * Immutable postal address in which country is required and every other field is nullable.
 */
package com.brivabex.cardpayments.client.models

data class Address(
    val streetLine1: String?,
    val streetLine2: String?,
    val city: String?,
    val region: String?,
    val country: String,
    val postcode: String?,
)
