/*
 * Gson request body for customer details with snake_case JSON field names; only phone and the
 * nested transaction are non-nullable.
 */
package com.brivabex.revolutpay.data.model

import com.google.gson.annotations.SerializedName

internal data class CustomerDetailsDto(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("locale")
    val locale: String?,
    @SerializedName("transaction")
    val transactionDetails: TransactionDetailsDto,
)
