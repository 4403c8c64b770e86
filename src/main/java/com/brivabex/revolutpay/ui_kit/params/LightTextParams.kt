/*
 * Light text colors, chosen for dark backgrounds, where white text reaches at least 3:1 contrast.
 */
package com.brivabex.revolutpay.ui_kit.params

import android.graphics.Color

object LightTextParams : ColorScheme(
    textColor = Color.parseColor("#F4F4F4"),
    textMiscColor = Color.parseColor("#8E8E93"),
    textHintColor = Color.parseColor("#4E4E50")
)
