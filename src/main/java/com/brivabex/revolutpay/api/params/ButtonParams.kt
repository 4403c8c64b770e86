/*
 * Immutable button configuration that combines corner radius, size, light and dark variants, and
 * box-text settings; use copy() to make variations.
 */
package com.brivabex.revolutpay.api.params

data class ButtonParams(
        val radius: Radius,
        val buttonSize: Size,
        val variantModes: VariantModes,
        val boxText: BoxText,
        val boxTextCurrency: BoxTextCurrency = BoxTextCurrency.GBP
) {

    companion object {
        /**
         * Baseline: no corner radius, LARGE size, LIGHT/DARK variants, no box text, GBP.
         */
        fun default() = ButtonParams(
                radius = Radius.NONE,
                buttonSize = Size.LARGE,
                variantModes = VariantModes(),
                boxText = BoxText.NONE
        )
    }
}
