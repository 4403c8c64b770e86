/*
 * Says whether a postcode is required (with its value and country), not required, or unknown.
 */
package com.brivabex.cardpayments.core.domain.model

internal sealed class PostcodeField {
    data class Required(val postcode: String, val countryCode: String) : PostcodeField()
    object NotRequired : PostcodeField()
    object Unknown : PostcodeField()
}
