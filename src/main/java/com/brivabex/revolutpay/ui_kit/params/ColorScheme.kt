/*
 * Holds three packed color ints for text: the main color, the secondary (misc) color and the hint
 * color.
 */
package com.brivabex.revolutpay.ui_kit.params

sealed class ColorScheme(
    val textColor: Int,
    val textMiscColor: Int,
    val textHintColor: Int
)
