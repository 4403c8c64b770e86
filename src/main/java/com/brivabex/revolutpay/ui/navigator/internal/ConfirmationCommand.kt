/*
 * Parcelable command for confirming a payment, carrying the confirmation target, two tokens, a
 * public key and the shipping flag that Navigator uses to build the payment URI.
 */
package com.brivabex.revolutpay.ui.navigator.internal

import android.os.Parcel
import android.os.Parcelable

internal data class ConfirmationCommand(
        val destination: ConfirmationDestination,
        val token: String,
        val sessionToken: String,
        val publicKey: String,
        val requestShipping: Boolean,
) : NavigationCommand() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The destination is stored by its enum name; on reading, valueOf throws
        // IllegalArgumentException for a name that matches no constant.
        dest.writeString(destination.name)
        dest.writeString(token)
        dest.writeString(sessionToken)
        dest.writeString(publicKey)
        // The boolean is stored as 1 or 0, and any non-zero value reads back as true.
        dest.writeInt(if (requestShipping) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmationCommand> {
            override fun createFromParcel(source: Parcel) = ConfirmationCommand(
                    destination = ConfirmationDestination.valueOf(source.readString()!!),
                    token = source.readString()!!,
                    sessionToken = source.readString()!!,
                    publicKey = source.readString()!!,
                    requestShipping = source.readInt() != 0,
                    )

            override fun newArray(size: Int) = arrayOfNulls<ConfirmationCommand>(size)
        }
    }
}
