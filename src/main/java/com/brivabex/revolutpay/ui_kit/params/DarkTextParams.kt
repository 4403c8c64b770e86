/*
 * Dark text colors, chosen for light backgrounds; the hint color matches the misc color.
 */
package com.brivabex.revolutpay.ui_kit.params

import android.graphics.Color

object DarkTextParams : ColorScheme(
    textColor = Color.parseColor("#191C1F"),
    textMiscColor = Color.parseColor("#75808A"),
    textHintColor = Color.parseColor("#75808A")
)
