package com.brivabex.revolutpay.api.params

/**
 * @param lightMode The variant used in light mode, [Variant.LIGHT] by default.
 * @param darkMode The variant used in dark mode, [Variant.DARK] by default.
 */
data class VariantModes(
        val lightMode: Variant = Variant.LIGHT,
        val darkMode: Variant = Variant.DARK
)
