/*
 * Chooses light text params when white text has a contrast ratio of at least 3.0 against the
 * background, and dark text params otherwise; pure black gives 21, so it gets light text.
 */
package com.brivabex.revolutpay.ui.utils

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.brivabex.revolutpay.ui_kit.params.ColorScheme
import com.brivabex.revolutpay.ui_kit.params.DarkTextParams
import com.brivabex.revolutpay.ui_kit.params.LightTextParams

/**
 * Determine [ColorScheme] based on given background
 */
internal object ContrastColors {

    private const val CONTRAST_THRESHOLD = 3.0

    fun themeFor(backgroundColor: Int): ColorScheme =
        if (isDarkBackground(backgroundColor)) LightTextParams else DarkTextParams

    /**
     * ColorUtils.calculateContrast throws for a translucent background, so backgroundColor must be
     * opaque.
     */
    private fun isDarkBackground(backgroundColor: Int): Boolean =
        ColorUtils.calculateContrast(Color.WHITE, backgroundColor) >= CONTRAST_THRESHOLD
}
