package com.brivabex.cardpayments.client.data

import com.brivabex.cardpayments.client.models.BinInfo

/**
 * Repository to perform data operations relating to cards.
 */
internal interface CardRepository {
    /**
     * Fetch information about the card.
     * @param orderPublicId public id of the payment order
     * @param pan card PAN
     * @param onSuccess callback with [BinInfo] object upon successful request
     * @param onError callback with a [Throwable] upon request error
     */
    fun fetchBinInfo(
        orderPublicId: String,
        pan: String,
        onSuccess: (binInfo: BinInfo) -> Unit,
        onError: (e: Throwable) -> Unit
    )
}
