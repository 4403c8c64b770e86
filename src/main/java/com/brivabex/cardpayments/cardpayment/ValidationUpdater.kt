/*
 * Recomputes the validation of the one form field named by a Validation event and leaves the other
 * fields untouched. Each branch runs the mapper's matching validator on the new value. It then
 * copies the current PaymentFieldsValidation with that field replaced, so the caller's previous
 * state is not changed and a new one is returned. Errors are flagged for display only when the
 * event asks for it and the value is non-empty.
 */
package com.brivabex.cardpayments.cardpayment

import com.brivabex.cardpayments.cardpayment.CardPaymentEvent.Validation

internal class ValidationUpdater {

    fun updateValidation(
        currentValidation: PaymentFieldsValidation,
        validationUpdate: Validation,
        mapper: CardPaymentMapper
    ): PaymentFieldsValidation {
        // This when has no else branch, so any new Validation subtype needs its own branch here.
        return when (validationUpdate) {
            is Validation.Pan -> {
                // Example: a cleared PAN with handleError true gives a second argument of false,
                // so an empty field is validated but shows no error.
                currentValidation.copy(
                    panValidation = FieldValidation(
                        mapper.validatePan(validationUpdate.value),
                        validationUpdate.handleError && validationUpdate.value.isNotEmpty()
                    )
                )
            }

            is Validation.Expiry -> {
                currentValidation.copy(
                    expiryValidation = FieldValidation(
                        mapper.validateExpiryDate(validationUpdate.value),
                        validationUpdate.handleError && validationUpdate.value.isNotEmpty()
                    )
                )
            }

            is Validation.Cvv -> {
                currentValidation.copy(
                    cvvValidation = FieldValidation(
                        mapper.validateCvv(validationUpdate.value),
                        validationUpdate.handleError && validationUpdate.value.isNotEmpty()
                    )
                )
            }

            is Validation.Email -> {
                currentValidation.copy(
                    emailValidation = FieldValidation(
                        mapper.validateEmail(validationUpdate.value),
                        validationUpdate.handleError && validationUpdate.value.isNotEmpty()
                    )
                )
            }

            is Validation.Name -> {
                currentValidation.copy(
                    customerNameValidation = FieldValidation(
                        mapper.validateCustomerName(validationUpdate.value),
                        validationUpdate.handleError && validationUpdate.value.isNotEmpty()
                    )
                )
            }

            is Validation.Postcode -> {
                currentValidation.copy(
                    postcodeValidation = FieldValidation(
                        mapper.validatePostcode(validationUpdate.value),
                        validationUpdate.handleError && validationUpdate.value.isNotEmpty()
                    )
                )
            }
        }
    }
}
