package com.brivabex.revolutpay.api.params

import android.graphics.Color
import com.brivabex.revolutpay.ui_kit.params.ColorScheme
import com.brivabex.revolutpay.ui_kit.params.DarkTextParams
import com.brivabex.revolutpay.ui_kit.params.LightTextParams

/**
 * @param strokeWidth Specifies the border stroke width. The default value is 0
 * @param bannerCornerRadius Corner radius applied to make the banner rounded, default value: 12
 * @param colorAccent Sets promo banner accent color, default value: #0666EB
 * @param backgroundTextColorVariant The color variant for the background
 * @param foregroundTextColorVariant The color variant for the foreground
 */
data class PromoBannerUiParams(
        val strokeWidth: Float,
        val bannerCornerRadius: Float,
        val colorAccent: Int,
        val backgroundTextColorVariant: ColorScheme,
        val foregroundTextColorVariant: ColorScheme
) {

    companion object {
        /**
         * colorAccent is a packed ARGB int. "#0666EB" has no alpha, so parseColor returns it fully
         * opaque. A malformed string would make parseColor throw IllegalArgumentException.
         * Background text uses the dark scheme and foreground text the light one.
         */
        fun default() = PromoBannerUiParams(
                strokeWidth = 0.0f,
                bannerCornerRadius = 12.0f,
                colorAccent = Color.parseColor("#0666EB"),
                backgroundTextColorVariant = DarkTextParams,
                foregroundTextColorVariant = LightTextParams
        )
    }
}
