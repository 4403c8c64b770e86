/*
 * Retrofit definition of the Revolut Pay HTTP endpoints; each method returns a Call that runs only
 * when the caller executes or enqueues it. Order session creation and customer details send an
 * Authorization bearer, while the enrollment and cashback offer calls send the merchant public key
 * header instead. Session creation and order state are keyed by the order token in the path.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.data.model.CustomerDetailsDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface RevolutPayService {

    @POST("/api/revolut-pay/orders/{order_token}/sessions")
    fun createSession(
        @Header("Authorization") bearer: String,
        @Path("order_token") orderToken: String
    ): Call<SessionDto>

    @POST("/api/revolut-pay/experience-enrollments")
    fun getExperienceEnrollment(
        @Header("Revolut-Pay-Merchant-Public-Key")
        merchantPublicKey: String,
        @Body
        experienceEnrollmentRequestDto: ExperienceEnrollmentRequestDto
    ): Call<ExperienceEnrollmentResponseDto>

    @GET("/api/revolut-pay/cashback-offer/simplified")
    fun getCashbackOfferSimplified(
        @Header("Revolut-Pay-Merchant-Public-Key") merchantPublicKey: String,
        @Query("currency") currency: String,
    ): Call<CashbackOfferSimplifiedResponseDto>

    /**
     * Full offer with steps; the simplified endpoint above returns only the total and a fixed
     * flag.
     */
    @GET("/api/revolut-pay/cashback-offer")
    fun getCashbackOffer(
        @Header("Revolut-Pay-Merchant-Public-Key") merchantPublicKey: String,
        @Query("currency") currency: String,
    ): Call<CashbackOfferResponseDto>

    @POST("/api/revolut-pay/cashback")
    fun sendNewCustomerDetails(
        @Header("Authorization") bearer: String,
        @Body customerDetails: CustomerDetailsDto
    ): Call<Unit>

    /**
     * Sends no auth header and sits outside the /api/revolut-pay prefix.
     */
    @GET("/orders/token/{order_token}")
    fun getOrderStateByToken(
        @Path("order_token") orderToken: String
    ): Call<OrderStateDto>
}
