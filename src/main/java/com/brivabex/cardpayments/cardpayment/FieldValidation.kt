/*
 * Pairs a field's validity with whether its error should be displayed.
 */
package com.brivabex.cardpayments.cardpayment

data class FieldValidation(val isValid: Boolean, val showError: Boolean)
