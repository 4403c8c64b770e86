/*
 * Fetches the merchant's cashback offer for a currency through Retrofit and reports it
 * asynchronously through callbacks. Only one call is tracked at a time. Starting a new fetch
 * cancels the previous one, and cancelPendingRequest lets the owner drop it. ResponseCallback maps
 * a successful body with CashbackDtoMapper and reports a not-found reply as
 * CashbackOffer.NotAvailable rather than as an error.
 */
package com.brivabex.revolutpay.data.repository

import com.brivabex.revolutpay.data.CashbackOfferSimplifiedResponseDto
import com.brivabex.revolutpay.data.ResponseCallback
import com.brivabex.revolutpay.data.RevolutPayService
import com.brivabex.revolutpay.domain.model.CashbackOffer
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig
import retrofit2.Call
import java.util.Currency

internal class CashbackRepository(
    private val revolutPayService: RevolutPayService,
) {

    private var pendingCall: Call<CashbackOfferSimplifiedResponseDto>? = null

    fun fetchCashbackOffer(
        currency: String,
        onResponse: (CashbackOffer) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Throws IllegalArgumentException before any network work if the SDK was initialised
        // without a merchant public key.
        val merchantPublicKey = requireNotNull(RevolutPayConfig.merchantPublicKey) {
            "Merchant Public Key is missing. Pass required parameters in SDK init"
        }

        // Cancelling first keeps only the latest request in flight.
        pendingCall?.cancel()

        val call = revolutPayService.getCashbackOfferSimplified(merchantPublicKey, currency)
        pendingCall = call
        call?.enqueue(
            ResponseCallback(
                CashbackDtoMapper,
                { onResponse(it) },
                { onError(it) },
                onNotFound = { onResponse(CashbackOffer.NotAvailable) },
            ),
        )
    }

    fun cancelPendingRequest() {
        pendingCall?.cancel()
        pendingCall = null
    }

    private object CashbackDtoMapper : (CashbackOfferSimplifiedResponseDto) -> CashbackOffer {
        override fun invoke(cashbackDto: CashbackOfferSimplifiedResponseDto): CashbackOffer {
            // Currency.getInstance throws IllegalArgumentException for a code it does not
            // recognise, so an unknown currency in the response ends up in the error path.
            val currency = Currency.getInstance(cashbackDto.totalAmount.currency)
            val amount = cashbackDto.totalAmount.amount
            val isFixed = cashbackDto.fixed
            return CashbackOffer.Available(
                currency = currency,
                amount = amount,
                fixed = isFixed,
            )
        }
    }
}
