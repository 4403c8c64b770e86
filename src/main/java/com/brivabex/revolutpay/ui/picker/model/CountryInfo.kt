/*
 * Carries a picked country's code, display name and dialing code between Android components.
 * writeToParcel writes the three strings in a fixed order, and CountryInfoCreator reads them back
 * in that order. toCountryCode maps the string code to the domain CountryCode.
 */
package com.brivabex.revolutpay.ui.picker.model

import android.os.Parcel
import android.os.Parcelable
import com.brivabex.revolutpay.domain.model.CountryCode

data class CountryInfo(
    val code: String,
    val name: String,
    val dialingCode: String
) : Parcelable {

    fun toCountryCode() = CountryCode.fromValue(code)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(dialingCode)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CountryInfo> = CountryInfoCreator()
    }

    class CountryInfoCreator : Parcelable.Creator<CountryInfo> {

        /**
         * Reads the strings in the order writeToParcel wrote them. The !! assertions throw if any
         * of them comes back null.
         */
        override fun createFromParcel(source: Parcel): CountryInfo = CountryInfo(
            code = source.readString()!!,
            name = source.readString()!!,
            dialingCode = source.readString()!!
        )

        override fun newArray(size: Int): Array<CountryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
