/*
 * Immutable customer contact details; both email and name are non-null.
 */
package com.brivabex.cardpayments.client.models

data class Customer(
    val email: String,
    val name: String
)
