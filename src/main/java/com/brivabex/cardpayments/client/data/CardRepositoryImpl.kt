/*
 * Looks up BIN information for a card by posting its PAN through CardService, then passes the
 * outcome to callbacks built by CallbackFactory. PaymentDataMapper converts the response body,
 * payment errors and network errors. The most recent call is kept so the next lookup can cancel
 * it.
 */
package com.brivabex.cardpayments.client.data

import com.brivabex.cardpayments.client.data.models.BinInfoDto
import com.brivabex.cardpayments.client.data.models.BinInfoRequestDto
import com.brivabex.cardpayments.client.factory.CallbackFactory
import com.brivabex.cardpayments.client.mapper.PaymentDataMapper
import com.brivabex.cardpayments.client.models.BinInfo
import retrofit2.Call

/**
 * Class to perform data operations relating to cards.
 * @see CardRepository
 */
internal class CardRepositoryImpl(
    private val cardService: CardService,
    private val callbackFactory: CallbackFactory,
    private val mapper: PaymentDataMapper
) : CardRepository {

    private var call: Call<BinInfoDto>? = null

    override fun fetchBinInfo(
        orderPublicId: String,
        pan: String,
        onSuccess: (binInfo: BinInfo) -> Unit,
        onError: (e: Throwable) -> Unit
    ) {
        // Cancels the earlier lookup, if there is one, so that overlapping requests do not both
        // keep running.
        call?.cancel()
        val request = BinInfoRequestDto(pan)
        val binCall = cardService.getBinInfo(orderPublicId, request)

        binCall.enqueue(
            callbackFactory.createCallback(
                onSuccess,
                onError,
                mapper::toBinInfo,
                mapper::toPaymentError,
                mapper::toNetworkError
            )
        )
        call = binCall
    }
}
