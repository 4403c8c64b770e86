/*
 * Wraps a Retrofit service so that three requests run asynchronously: the cashback offer, the new
 * customer details and the experience enrollment. Each method reads the merchant public key from
 * RevolutPayConfig, builds its call, stores it in its own field and enqueues it with a
 * ResponseCallback. That callback maps the body, forwards failures and sends an empty answer to an
 * outcome chosen per method. Only the latest call of each kind is held, so cancelRequests can
 * reach just those.
 */
package com.brivabex.revolutpay.data.repository

import com.brivabex.revolutpay.api.CashbackState
import com.brivabex.revolutpay.api.Currency
import com.brivabex.revolutpay.api.ExperienceEnrollment
import com.brivabex.revolutpay.data.toCashbackState
import com.brivabex.revolutpay.data.CashbackOfferResponseDto
import com.brivabex.revolutpay.data.toExperienceEnrollment
import com.brivabex.revolutpay.data.ExperienceEnrollmentRequestDto
import com.brivabex.revolutpay.data.ExperienceEnrollmentResponseDto
import com.brivabex.revolutpay.data.RevolutPayService
import com.brivabex.revolutpay.data.ResponseCallback
import com.brivabex.revolutpay.data.model.toCustomerDetailsDto
import com.brivabex.revolutpay.domain.CustomerDetails
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig
import retrofit2.Call

internal class RevolutPayRepository(
    private val revolutPayService: RevolutPayService
) {
    private var cashbackOfferCall: Call<CashbackOfferResponseDto>? = null
    private var experienceEnrollmentCall: Call<ExperienceEnrollmentResponseDto>? = null
    private var customerDetailsCall: Call<Unit>? = null

    /**
     * Cancels whatever calls are held and then clears the fields, so a later cancel skips them
     * through the null-safe calls.
     */
    fun cancelRequests() {
        cashbackOfferCall?.cancel()
        customerDetailsCall?.cancel()
        experienceEnrollmentCall?.cancel()

        cashbackOfferCall = null
        customerDetailsCall = null
        experienceEnrollmentCall = null
    }

    fun fetchCashbackOffer(
        currency: Currency,
        onSuccess: (CashbackState) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // A missing key is sent as an empty string rather than failing here.
        val merchantKey = RevolutPayConfig.merchantPublicKey.orEmpty()
        cashbackOfferCall = revolutPayService.getCashbackOffer(merchantKey, currency.toString())

        // An empty answer is turned into an IllegalStateException for onError, because no cashback
        // state can be built without a body.
        cashbackOfferCall?.enqueue(ResponseCallback(CashbackOfferResponseDto::toCashbackState,
            { onSuccess(it) },
            onError,
            { onError(IllegalStateException("Cashback state cannot be null")) }))
    }

    fun sendCustomerDetails(
        customerDetails: CustomerDetails,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The same public key is sent with a Bearer prefix, while the other two requests pass it
        // bare.
        val merchantToken = RevolutPayConfig.merchantPublicKey.orEmpty()
        customerDetailsCall = revolutPayService.sendNewCustomerDetails(
            "Bearer $merchantToken",
            customerDetails.toCustomerDetailsDto()
        )
        // The mapper discards the body, and an empty answer also calls onSuccess, so only failures
        // reach onError.
        customerDetailsCall?.enqueue(
            ResponseCallback({ },
                { onSuccess() },
                { onError(it) },
                { onSuccess() })
        )
    }

    fun fetchExperienceEnrollment(transactionId: String,
                                  onSuccess: (experienceEnrollment: ExperienceEnrollment) -> Unit,
                                  onError: (Throwable) -> Unit) {
        val merchantKey = RevolutPayConfig.merchantPublicKey.orEmpty()
        // The request pairs the fixed clientId with the caller's transaction id.
        experienceEnrollmentCall = revolutPayService.getExperienceEnrollment(merchantKey, ExperienceEnrollmentRequestDto(clientId, transactionId))

        // An empty answer counts as success with ExperienceEnrollment.NOT_ENROLLED instead of an
        // error.
        experienceEnrollmentCall?.enqueue(
            ResponseCallback(
                ExperienceEnrollmentResponseDto::toExperienceEnrollment,
                { onSuccess(it) },
                onError,
                { onSuccess(ExperienceEnrollment.NOT_ENROLLED) }
            )
        )
    }

    companion object {
        // Client identifier sent with experience enrollment requests
        const val clientId = "055ad383-bc36-4aed-a3cf-7839dd870b87"
    }
}
