/*
 * Sealed Parcelable base of the commands Navigator dispatches; "config" is the default key for the
 * config extra.
 */
package com.brivabex.revolutpay.ui.navigator.internal

import android.os.Parcelable

sealed class NavigationCommand : Parcelable {
    companion object {
        internal const val defaultConfigName = "config"
    }
}
