/*
 * Picks a text color scheme from a background color. A background against which white text reaches
 * a contrast ratio of at least 3.0 counts as dark and gets LightTextParams; any other background
 * gets DarkTextParams.
 */
package com.brivabex.revolutpay.ui_kit.utils

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.brivabex.revolutpay.ui_kit.params.ColorScheme
import com.brivabex.revolutpay.ui_kit.params.DarkTextParams
import com.brivabex.revolutpay.ui_kit.params.LightTextParams

object BackgroundTextParamsProvider {
    fun paramsForBackground(backgroundColor: Int): ColorScheme =
        if (isDarkBackground(backgroundColor)) LightTextParams else DarkTextParams

    fun isDarkBackground(backgroundColor: Int): Boolean =
        ColorUtils.calculateContrast(Color.WHITE, backgroundColor) >= minContrastRatio

    private const val minContrastRatio = 3.0
}
