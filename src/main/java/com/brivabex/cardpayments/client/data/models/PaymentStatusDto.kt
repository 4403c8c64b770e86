/*
 * Describes a payment's status as Gson reads it, nesting OrderDto and PaymentMethodResponseDto.
 */
package com.brivabex.cardpayments.client.data.models

import com.google.gson.annotations.SerializedName

/**
 * The authentication challenge, failure reason and decline reason are nullable, so callers must
 * handle them being absent; the other four fields are non-null.
 */
data class PaymentStatusDto(
    @SerializedName("token") val token: String,
    @SerializedName("order") val order: OrderDto,
    @SerializedName("state") val state: String,
    @SerializedName("payment_method") val paymentMethod: PaymentMethodResponseDto,
    @SerializedName("authentication_challenge")
    val authenticationChallenge: AuthenticationChallengeDto?,
    @SerializedName("failure_reason") val failureReason: String?,
    @SerializedName("decline_reason") val declineReason: String?
)
