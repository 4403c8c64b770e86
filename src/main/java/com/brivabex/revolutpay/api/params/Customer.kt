/*
 * Customer details in which every field is nullable, so any of them may be omitted.
 */
package com.brivabex.revolutpay.api.params

import com.brivabex.revolutpay.domain.model.CountryCode

class Customer(val name: String?,
               val email: String?,
               val phone: String?,
               val dateOfBirth: DateOfBirth?,
               val country: CountryCode?)
