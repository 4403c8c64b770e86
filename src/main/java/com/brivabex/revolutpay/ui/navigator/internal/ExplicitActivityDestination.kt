/*
 * Destination naming the activity class to start, made Parcelable by writing the Class object as a
 * Serializable.
 */
package com.brivabex.revolutpay.ui.navigator.internal

import android.os.Parcel
import android.os.Parcelable

internal data class ExplicitActivityDestination(val clazz: Class<*>) : NavigationDestination() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Class implements Serializable, so it goes through writeSerializable and is cast back to
        // Class when read.
        dest.writeSerializable(clazz)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExplicitActivityDestination> {
            override fun createFromParcel(source: Parcel) = ExplicitActivityDestination(source.readSerializable()!! as Class<*>)
            override fun newArray(size: Int) = arrayOfNulls<ExplicitActivityDestination>(size)
        }
    }
}
