/*
 * Image made of text, sized in pixels, where text and image sizes must be given, and colors
 * default to white text on transparent background and border.
 */
package com.brivabex.revolutpay.ui_kit.model

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.Px

data class TextImage(
    val text: String,
    @ColorInt val textColor: Int = Color.WHITE,
    @ColorInt val backgroundColor: Int = Color.TRANSPARENT,
    @ColorInt val borderColor: Int = Color.TRANSPARENT,
    @Px @Dimension val textSize: Int,
    @Px @Dimension val imageSize: Int,
) : ImageModel
