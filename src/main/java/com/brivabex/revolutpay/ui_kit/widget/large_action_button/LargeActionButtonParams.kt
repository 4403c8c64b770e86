/*
 * Holds the style id, two colors and text that configure the button; createDefault returns style
 * 0, empty text and the same color defaults as the XML attribute reader.
 */
package com.brivabex.revolutpay.ui_kit.widget.large_action_button

import android.graphics.Color

internal data class LargeActionButtonParams(
    val styleId: Int,
    val colorAccent: Int,
    val colorBackground: Int,
    val text: String,
) {
    companion object {
        fun createDefault() = LargeActionButtonParams(
            0,
            Color.parseColor("#0666EB"),
            Color.parseColor("#F7F7F7"),
            ""
        )
    }

    fun getAccentColor() = colorAccent
    fun getBackgroundColor() = colorBackground
    fun getStyleIdValue() = styleId
    fun getDisplayText() = text
}
