/*
 * Holds a cashback amount with its list of steps and flattens both into a Parcel. The Money fields
 * go first, then a step count, then each step as a Parcelable that records its own class. CREATOR
 * reads them back in exactly that order.
 */
package com.brivabex.revolutpay.api

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class CashbackState(
    val cashback: Money,
    val steps: List<CashbackStep>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cashback.writeToParcel(parcel, flags)
        // The count written first tells createFromParcel how many readParcelable calls to make;
        // for example, two steps write 2 followed by two entries.
        parcel.writeInt(steps.size)
        steps.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashbackState> = object : Parcelable.Creator<CashbackState> {
            override fun createFromParcel(source: Parcel): CashbackState {
                val cashback = Money.CREATOR.createFromParcel(source)
                val stepsCount = source.readInt()
                val steps = ArrayList<CashbackStep?>(stepsCount)
                for (i in 0 until stepsCount) {
                    // This class's loader resolves the concrete step class named in each entry.
                    val step: CashbackStep? = source.readParcelable(CashbackState::class.java.classLoader)
                    steps.add(step)
                }
                @Suppress("UNCHECKED_CAST")
                return CashbackState(cashback, steps as List<CashbackStep>)
            }

            override fun newArray(size: Int): Array<CashbackState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
