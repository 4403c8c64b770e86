package com.brivabex.revolutpay.data.model

import com.brivabex.revolutpay.domain.CustomerDetails
import com.brivabex.revolutpay.domain.TransactionDetails

/**
 * Renames domain fields to their JSON keys, mapping the nested transaction details too.
 */
internal fun CustomerDetails.toCustomerDetailsDto(): CustomerDetailsDto =
    CustomerDetailsDto(
        phone = phoneNumber,
        email = emailAddress,
        fullName = customerName,
        locale = localeCode,
        transactionDetails = details.toTransactionDetailsDto(),
    )

/**
 * The currency is sent as its toString form; a missing amount stays null.
 */
internal fun TransactionDetails.toTransactionDetailsDto(): TransactionDetailsDto =
    TransactionDetailsDto(
        id = identifier,
        currency = currencyCode.toString(),
        amount = amountOrNull,
    )
