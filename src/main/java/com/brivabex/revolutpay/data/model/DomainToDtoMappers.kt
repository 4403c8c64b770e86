/*
 * Converts the domain customer and transaction details into their Gson DTOs. The customer mapper
 * delegates its nested transaction to the transaction mapper, so one call produces the full
 * request body.
 */
package com.brivabex.revolutpay.data.model

import com.brivabex.revolutpay.domain.CustomerDetails
import com.brivabex.revolutpay.domain.TransactionDetails

internal fun CustomerDetails.toCustomerDetailsDto(): CustomerDetailsDto =
    CustomerDetailsDto(
        phone = phone,
        email = email,
        fullName = fullName,
        locale = locale,
        transactionDetails = transactionDetails.toTransactionDetailsDto(),
    )

internal fun TransactionDetails.toTransactionDetailsDto(): TransactionDetailsDto =
    TransactionDetailsDto(
        id = id,
        currency = currency.toString(),
        amount = amount,
    )
