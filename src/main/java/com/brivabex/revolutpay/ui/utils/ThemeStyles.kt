/*
 * Resolves a style resource from a 4 by 4 table, where the day variant selects the row and the
 * night variant selects the column.
 */
package com.brivabex.revolutpay.ui.utils

import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.api.params.Variant

internal object ThemeStyles {

    /**
     * The diagonal holds the single-colour styles; for example, [1][1] is InternalRevolutPay_White
     * and [3][3] is InternalRevolutPay_WhiteOutlined.
     */
    private val THEME_STYLES = arrayOf(
        arrayOf(
            R.style.InternalRevolutPay_Black,
            R.style.InternalRevolutPay_Black_White,
            R.style.InternalRevolutPay_Black_BlackOutlined,
            R.style.InternalRevolutPay_Black_WhiteOutlined
        ),
        arrayOf(
            R.style.InternalRevolutPay_White_Black,
            R.style.InternalRevolutPay_White,
            R.style.InternalRevolutPay_White_BlackOutlined,
            R.style.InternalRevolutPay_White_WhiteOutlined
        ),
        arrayOf(
            R.style.InternalRevolutPay_BlackOutlined_Black,
            R.style.InternalRevolutPay_BlackOutlined_White,
            R.style.InternalRevolutPay_BlackOutlined,
            R.style.InternalRevolutPay_BlackOutlined_WhiteOutlined
        ),
        arrayOf(
            R.style.InternalRevolutPay_WhiteOutlined_Black,
            R.style.InternalRevolutPay_WhiteOutlined_White,
            R.style.InternalRevolutPay_WhiteOutlined_BlackOutlined,
            R.style.InternalRevolutPay_WhiteOutlined
        )
    )

    // Row/column index of the variant in THEME_STYLES
    private fun Variant.toStyleIndex(): Int = when (this) {
        Variant.LIGHT -> 0
        Variant.DARK -> 1
        Variant.LIGHT_OUTLINED -> 2
        Variant.DARK_OUTLINED -> 3
    }

    /**
     * The when over Variant is exhaustive, so both indices always fall in 0..3. For example, day
     * DARK (1) with night LIGHT (0) selects InternalRevolutPay_White_Black.
     */
    fun getThemeStyle(dayThemeStyle: Variant, nightThemeStyle: Variant): Int =
        THEME_STYLES[dayThemeStyle.toStyleIndex()][nightThemeStyle.toStyleIndex()]
}
