/*
 * Pairs an amount held as a Long with a Currency. It parcels the amount followed by the currency's
 * enum name, and createFromParcel reads them back in the same order.
 */
package com.brivabex.revolutpay.api

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class Money(
    val amount: Long,
    val currency: Currency
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount)
        parcel.writeString(currency.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Money> = object : Parcelable.Creator<Money> {
            override fun createFromParcel(source: Parcel): Money {
                return Money(
                    source.readLong(),
                    Currency.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Money?> {
                return arrayOfNulls(size)
            }
        }
    }
}
