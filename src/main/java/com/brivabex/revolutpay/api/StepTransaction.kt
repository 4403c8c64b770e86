/*
 * Cashback step carrying a minimum Money amount. It parcels by delegating to Money's writer, and
 * CREATOR rebuilds it through Money.CREATOR. The step's parcel layout is therefore exactly
 * Money's: the amount, then the currency name.
 */
package com.brivabex.revolutpay.api

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class StepTransaction(
    val minAmount: Money
) : CashbackStep {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        minAmount.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepTransaction> = object : Parcelable.Creator<StepTransaction> {
            override fun createFromParcel(source: Parcel): StepTransaction {
                val money = Money.CREATOR.createFromParcel(source)
                return StepTransaction(money)
            }

            override fun newArray(size: Int): Array<StepTransaction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
