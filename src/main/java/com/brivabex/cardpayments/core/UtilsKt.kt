/*
 * Converts AddressParams into the client Address model by copying the six fields by name, without
 * validation or transformation.
 */
@file:JvmName("UtilsKt")

package com.brivabex.cardpayments.core

import com.brivabex.cardpayments.client.models.Address
import com.brivabex.cardpayments.core.api.AddressParams

internal fun AddressParams.toAddress() =
    Address(
        streetLine1 = streetLine1,
        streetLine2 = streetLine2,
        city = city,
        region = region,
        country = country,
        postcode = postcode
    )
