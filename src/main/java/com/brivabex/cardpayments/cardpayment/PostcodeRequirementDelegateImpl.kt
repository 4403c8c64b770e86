/*
 * Decides whether a postcode is needed by looking up card range info for the first nine digits of
 * the card number, and answers through the callback. Too few digits or a failed lookup give
 * Unknown, and a required postcode keeps any text already typed.
 */
package com.brivabex.cardpayments.cardpayment

import com.brivabex.cardpayments.client.data.CardRepository
import com.brivabex.cardpayments.client.models.BinInfo
import com.brivabex.cardpayments.core.domain.model.PostcodeField

internal class PostcodeRequirementDelegateImpl(private val cardRepository: CardRepository) :
    PostcodeRequirementDelegate {

    companion object {
        const val BIN_ACCOUNT_RANGE_MIN = 9
    }

    override fun getPostcodeFieldRequirement(
        orderId: String,
        pan: String,
        postcodeField: PostcodeField,
        onResponse: (PostcodeField) -> Unit
    ) {
        // Spaces and other separators are dropped first, so "4111 1111 1" counts as nine digits
        // and is looked up.
        val panDigit = pan.filter { it.isDigit() }
        if (panDigit.length < BIN_ACCOUNT_RANGE_MIN) {
            onResponse(PostcodeField.Unknown)
        } else {
            // The length check above guarantees at least nine digits, so this substring cannot
            // throw.
            val bin = panDigit.substring(0, BIN_ACCOUNT_RANGE_MIN)
            val onSuccess: (BinInfo) -> Unit = { binInfo ->
                if (binInfo.postcodeRequired) {
                    // Keep a postcode the user has already entered, if any
                    val postCode = (postcodeField as? PostcodeField.Required)?.postcode ?: ""
                    onResponse(PostcodeField.Required(postCode, binInfo.countryCode))
                } else {
                    onResponse(PostcodeField.NotRequired)
                }
            }
            // The trailing lambda is the fetch's other outcome and reports Unknown.
            cardRepository.fetchBinInfo(orderId, bin, onSuccess) {
                onResponse(PostcodeField.Unknown)
            }
        }
    }
}
