/*
 * Marks a text span as clickable by id, with an optional underline, color and raw payload.
 */
package com.brivabex.revolutpay.ui_kit.model

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class Click(
    val id: String,
    val isLinkUnderlined: Boolean = false,
    val color: Int? = null,
    val parcel: @RawValue Any? = null,
) : TextStyle()
