/*
 * Retrofit declarations of three sandbox POST endpoints. Each fills its path segment from a
 * parameter and takes the Accept and Content-Type headers from the caller on every call.
 * Authenticate returns a parsed DTO, while confirm and reject return the raw ResponseBody.
 */
package com.brivabex.revolutpay.data.sandbox

import com.brivabex.revolutpay.data.sandbox.models.SandboxAuthenticationRequestDto
import com.brivabex.revolutpay.data.sandbox.models.SandboxAuthenticationResponseDto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface SandboxRevolutPayService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL and
     * drop any path the base URL has.
     */
    @POST("/orders/token/{orderPublicId}/authenticate/revolut")
    fun authenticate(
        @Path("orderPublicId") orderPublicId: String,
        @Header("Accept") acceptHeader: String,
        @Header("Content-Type") contentTypeHeader: String,
        @Body payload: SandboxAuthenticationRequestDto
    ): Call<SandboxAuthenticationResponseDto>

    /**
     * Confirm sends no body even though it passes a Content-Type header, and its answer stays an
     * unparsed ResponseBody.
     */
    @POST("/transactions/token/{transactionToken}/rev-payment-accept")
    fun confirm(
        @Path("transactionToken") transactionToken: String,
        @Header("Accept") acceptHeader: String,
        @Header("Content-Type") contentTypeHeader: String
    ): Call<ResponseBody>

    @POST("/transactions/token/{transactionToken}/rev-payment-reject")
    fun reject(
        @Path("transactionToken") transactionToken: String,
        @Header("Accept") acceptHeader: String,
        @Header("Content-Type") contentTypeHeader: String
    ): Call<ResponseBody>
}
