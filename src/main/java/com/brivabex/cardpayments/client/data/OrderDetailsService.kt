/*
 * Retrofit GET that fetches an order's details by token; with no leading slash, its path is
 * relative to the base URL.
 */
package com.brivabex.cardpayments.client.data

import com.brivabex.cardpayments.client.data.models.OrderDetailsDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface OrderDetailsService {
    @Headers("Accept: text/json")
    @GET("api/public/orders/{token}")
    fun getOrderDetails(
        @Path ("token") token: String
    ): Call<OrderDetailsDto>
}
