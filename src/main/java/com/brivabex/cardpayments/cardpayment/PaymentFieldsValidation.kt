/*
 * Holds one FieldValidation per payment form field, so a single immutable value describes the
 * validation state of the whole form.
 */
package com.brivabex.cardpayments.cardpayment

data class PaymentFieldsValidation(
    val panValidation: FieldValidation,
    val expiryValidation: FieldValidation,
    val cvvValidation: FieldValidation,
    val emailValidation: FieldValidation,
    val customerNameValidation: FieldValidation,
    val postcodeValidation: FieldValidation
)
