/*
 * Declares the Retrofit endpoint that looks up card BIN information within a payment order.
 */
package com.brivabex.cardpayments.client.data

import com.brivabex.cardpayments.client.data.models.BinInfoDto
import com.brivabex.cardpayments.client.data.models.BinInfoRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * HTTP client for to perform data operations with cards.
 */
interface CardService {

    /**
     * The leading slash resolves this path from the host root, dropping any path in the base URL.
     */
    @POST("/api/public/orders/{token}/bins")
    fun getBinInfo(
        @Path ("token") orderToken: String,
        @Body binInfoRequest: BinInfoRequestDto
    ): Call<BinInfoDto>
}
