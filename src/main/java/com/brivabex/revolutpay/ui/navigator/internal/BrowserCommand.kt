/*
 * Parcelable command holding one URI, which Navigator opens with an ACTION_VIEW intent.
 */
package com.brivabex.revolutpay.ui.navigator.internal

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

internal data class BrowserCommand(
    val uri: Uri,
) : NavigationCommand() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrowserCommand> {
            // The URI must be present when read back; the !! throws if it is null.
            override fun createFromParcel(source: Parcel) = BrowserCommand(source.readParcelable(BrowserCommand::class.java.classLoader)!!)
            override fun newArray(size: Int) = arrayOfNulls<BrowserCommand>(size)
        }
    }
}
