/*
 * Holds a phone number as a country code and a local number, and lets it travel through an Android
 * Parcel. writeToParcel writes the code and then the number, and the Parcel constructor reads them
 * back in that same order. The two derived properties join the parts for display and for
 * filtering.
 */
package com.brivabex.revolutpay.ui_kit.params

import android.os.Parcel
import android.os.Parcelable
import com.brivabex.revolutpay.ui_kit.ext.filterPhoneNumber

data class PhoneInputData(
    val countryCode: String,
    val number: String
) : Parcelable {
    /**
     * The read order must match writeToParcel, and a null string fails on the !! check.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    /**
     * Joins the two parts with a space, e.g. "+44" and "7700900" give "+44 7700900".
     */
    val displayNumber: String
        get() = "$countryCode $number"

    val normalizedNumber: String
        get() {
            // Joins the parts with no separator before filtering, so "+44" and "7700 900" are
            // passed on as "+447700 900".
            return "$countryCode$number".filterPhoneNumber()
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneInputData> {
        override fun createFromParcel(parcel: Parcel): PhoneInputData {
            return PhoneInputData(parcel)
        }

        override fun newArray(size: Int): Array<PhoneInputData?> {
            return arrayOfNulls(size)
        }
    }
}
