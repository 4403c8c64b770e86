/*
 * Fallback constants: hex color strings that are parsed at use, a zero default value and a 12f
 * font size.
 */
package com.brivabex.revolutpay.ui_kit.params

object UiDefaults {
    const val linkColor: String = "#0666EB"
    const val backgroundColor: String = "#F7F7F7"
    const val defaultValue: Int = 0
    const val fontSize: Float = 12f
}
