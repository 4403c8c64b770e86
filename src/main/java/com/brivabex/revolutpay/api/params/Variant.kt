/*
 * Button colour variants; VariantModes defaults to LIGHT in light mode and DARK in dark mode.
 */
package com.brivabex.revolutpay.api.params

enum class Variant {
    DARK,
    LIGHT,
    LIGHT_OUTLINED,
    DARK_OUTLINED
}
