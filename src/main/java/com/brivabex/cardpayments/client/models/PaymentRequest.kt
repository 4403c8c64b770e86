/*
 * Models a payment request as a sealed type with two variants that share the same base fields: one
 * carries a Card, the other a token string. Because the class is sealed, a `when` over a
 * PaymentRequest can cover both variants without an else branch.
 */
package com.brivabex.cardpayments.client.models

sealed class PaymentRequest {
    abstract val amount: Long
    abstract val billingAddress: Address?
    abstract val environment: Environment
    abstract val customer: Customer
    abstract val shippingAddress: Address?
    abstract val userType: String?
    abstract val publicId: String

    /**
     * As a data class, equals, hashCode and copy cover all eight constructor properties, including
     * card.
     */
    data class CardPaymentRequest(
        override val publicId: String,
        override val customer: Customer,
        override val environment: Environment,
        override val amount: Long,
        override val billingAddress: Address?,
        override val shippingAddress: Address?,
        override val userType: String?,
        val card: Card
    ) : PaymentRequest()

    data class TokenPaymentRequest(
        override val publicId: String,
        override val customer: Customer,
        override val environment: Environment,
        override val amount: Long,
        override val billingAddress: Address?,
        override val shippingAddress: Address?,
        override val userType: String?,
        val token: String
    ) : PaymentRequest()
}
