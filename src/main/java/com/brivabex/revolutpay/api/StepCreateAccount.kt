/*
 * Cashback step that carries no data and exists as a single object. It writes one int, and CREATOR
 * reads and discards that int before returning the same instance. This keeps the parcel position
 * aligned with what was written.
 */
package com.brivabex.revolutpay.api

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

object StepCreateAccount : CashbackStep {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<StepCreateAccount> = object : Parcelable.Creator<StepCreateAccount> {
        override fun createFromParcel(source: Parcel): StepCreateAccount {
            source.readInt()
            return StepCreateAccount
        }

        override fun newArray(size: Int): Array<StepCreateAccount?> {
            return arrayOfNulls(size)
        }
    }
}
