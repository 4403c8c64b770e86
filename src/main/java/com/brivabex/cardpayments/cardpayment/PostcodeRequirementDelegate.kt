/*
 * Declares an asynchronous lookup that decides from a card number whether a postcode is needed,
 * delivering the result through onResponse.
 */
package com.brivabex.cardpayments.cardpayment

import com.brivabex.cardpayments.core.domain.model.PostcodeField

internal interface PostcodeRequirementDelegate {
    fun getPostcodeFieldRequirement(
        orderId: String,
        pan: String,
        postcodeField: PostcodeField,
        onResponse: (PostcodeField) -> Unit
    )
}
