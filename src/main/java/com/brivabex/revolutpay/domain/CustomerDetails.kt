/*
 * Customer contact data tied to one transaction; only the phone is required.
 */
package com.brivabex.revolutpay.domain

internal data class CustomerDetails(
    val phone: String,
    val email: String?,
    val fullName: String?,
    val locale: String?,
    val transactionDetails: TransactionDetails
)
