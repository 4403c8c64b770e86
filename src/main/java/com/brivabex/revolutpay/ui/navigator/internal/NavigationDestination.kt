package com.brivabex.revolutpay.ui.navigator.internal

import android.os.Parcelable

/**
 * A destination represents an arbitrary section (or screen) of app to navigate to.
 */
sealed class NavigationDestination : Parcelable
