/*
 * Declares the Retrofit endpoints for paying an order with card details or a token payload,
 * looking up a payment by its token, and saving card details as a token.
 */
package com.brivabex.cardpayments.client.data

import com.brivabex.cardpayments.client.data.models.CardDetailsPayloadDto
import com.brivabex.cardpayments.client.data.models.CardPaymentRequestDto
import com.brivabex.cardpayments.client.data.models.PaymentStatusDto
import com.brivabex.cardpayments.client.data.models.PaymentTokenDto
import com.brivabex.cardpayments.client.data.models.TokenPaymentRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentService {
    /**
     * Accept defaults to text/json, but a caller may pass a different value.
     */
    @POST("api/public/orders/{token}/payments")
    fun createCardPaymentRequest(
        @Path ("token") token: String,
        @Body cardPaymentRequestDto: CardPaymentRequestDto,
        @Header("Accept") accept: String = "text/json"
    ): Call<PaymentStatusDto>

    /**
     * Uses the same path and header as createCardPaymentRequest; only the body type differs.
     */
    @POST("api/public/orders/{token}/payments")
    fun createCardTokenPaymentRequest(
        @Path ("token") token: String,
        @Body cardPaymentRequestDto: TokenPaymentRequestDto,
        @Header("Accept") accept: String = "text/json"
    ): Call<PaymentStatusDto>

    @GET("api/public/payments/{token}")
    fun getOrderById(@Path("token") token: String): Call<PaymentStatusDto>

    /**
     * Unlike the other endpoints here, this path is not scoped to an order or a payment token.
     */
    @POST("api/tokens")
    fun savePaymentDetails(@Body cardRequestDto: CardDetailsPayloadDto): Call<PaymentTokenDto>
}
