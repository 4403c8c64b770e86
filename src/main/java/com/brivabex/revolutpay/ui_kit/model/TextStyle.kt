/*
 * Sealed parcelable base for text styles, so DefaultStyle and Click can be passed in a Parcel.
 */
package com.brivabex.revolutpay.ui_kit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class TextStyle : Parcelable
