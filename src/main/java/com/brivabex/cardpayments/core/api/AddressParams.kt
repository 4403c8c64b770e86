/*
 * Holds a postal address that Android components can pass as a Parcelable; country is the only
 * field that cannot be null.
 */
package com.brivabex.cardpayments.core.api

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class AddressParams(
    val streetLine1: String?,
    val streetLine2: String?,
    val city: String?,
    val region: String?,
    val country: String,
    val postcode: String?
) : Parcelable
