/*
 * Each mapper matches an integer attribute value against its constants and falls back to a fixed
 * default for any unknown value, so bad input never throws.
 */
package com.brivabex.revolutpay.ui.utils

import com.brivabex.revolutpay.api.params.BoxText
import com.brivabex.revolutpay.api.params.BoxTextCurrency
import com.brivabex.revolutpay.api.params.BoxTextValue
import com.brivabex.revolutpay.api.params.Radius
import com.brivabex.revolutpay.api.params.Size
import com.brivabex.revolutpay.api.params.Variant

/**
 * Maps integer attribute values to [BoxText], [BoxTextCurrency], [BoxTextValue], [Radius], [Size] and [Variant] parameters
 */
internal object ParamMapper {

    private const val BOX_TEXT_0 = 0
    private const val BOX_TEXT_1 = 1
    private const val BOX_TEXT_2 = 2
    private const val BOX_TEXT_3 = 3
    private const val RADIUS_0 = 0
    private const val RADIUS_1 = 1
    private const val RADIUS_2 = 2
    private const val RADIUS_3 = 3
    private const val SIZE_0 = 0
    private const val SIZE_1 = 1
    private const val SIZE_2 = 2
    private const val SIZE_3 = 3
    private const val BOX_TEXT_VALUE_0 = 0
    private const val BOX_TEXT_VALUE_1 = 1
    private const val BOX_TEXT_CURRENCY_0 = 0
    private const val BOX_TEXT_CURRENCY_1 = 1
    private const val VARIANT_0 = 0
    private const val VARIANT_1 = 1
    private const val VARIANT_2 = 2

    /**
     * Only 1 gives GET_CASHBACK_VALUE; every other id, including 2 and 3, gives NONE.
     */
    fun toBoxText(boxTextId: Int): BoxText = when (boxTextId) {
        BOX_TEXT_1 -> BoxText.GET_CASHBACK_VALUE
        BOX_TEXT_0 -> BoxText.NONE
        else -> BoxText.NONE
    }

    /**
     * BOX_TEXT_2 holds 2, so 0 maps to GBP, 1 to EUR and 2 to USD, and any other id falls back to
     * GBP.
     */
    fun toBoxTextCurrency(boxTextCurrencyId: Int): BoxTextCurrency = when (boxTextCurrencyId) {
        BOX_TEXT_CURRENCY_0 -> BoxTextCurrency.GBP
        BOX_TEXT_CURRENCY_1 -> BoxTextCurrency.EUR
        BOX_TEXT_2 -> BoxTextCurrency.USD
        else -> BoxTextCurrency.GBP
    }

    /**
     * 0 maps to HIGH and 1 to MEDIUM, and everything else is treated as HIGH.
     */
    fun toBoxTextValue(boxTextValueId: Int): BoxTextValue = when (boxTextValueId) {
        BOX_TEXT_VALUE_0 -> BoxTextValue.HIGH
        BOX_TEXT_VALUE_1 -> BoxTextValue.MEDIUM
        else -> BoxTextValue.HIGH
    }

    /**
     * Ids 0 to 3 map to radii from NONE up to LARGE, and anything else gives NONE.
     */
    fun toRadius(radiusId: Int): Radius = when (radiusId) {
        RADIUS_0 -> Radius.NONE
        RADIUS_1 -> Radius.SMALL
        RADIUS_2 -> Radius.MEDIUM
        RADIUS_3 -> Radius.LARGE
        else -> Radius.NONE
    }

    /**
     * Sizes go in descending order, so 0 is LARGE and 3 is EXTRA_SMALL, and out-of-range ids give
     * LARGE.
     */
    fun toSize(sizeId: Int): Size = when (sizeId) {
        SIZE_0 -> Size.LARGE
        SIZE_1 -> Size.MEDIUM
        SIZE_2 -> Size.SMALL
        SIZE_3 -> Size.EXTRA_SMALL
        else -> Size.LARGE
    }

    /**
     * BOX_TEXT_3 holds 3, so ids 0 to 3 map exactly as in toLightVariant. The two mappers differ
     * only in their fallback: an id of 7 gives DARK here but LIGHT there.
     */
    fun toDarkVariant(themeStyleId: Int): Variant = when (themeStyleId) {
        VARIANT_0 -> Variant.LIGHT
        VARIANT_1 -> Variant.DARK
        VARIANT_2 -> Variant.LIGHT_OUTLINED
        BOX_TEXT_3 -> Variant.DARK_OUTLINED
        else -> Variant.DARK
    }

    fun toLightVariant(themeStyleId: Int): Variant = when (themeStyleId) {
        RADIUS_0 -> Variant.LIGHT
        RADIUS_1 -> Variant.DARK
        RADIUS_2 -> Variant.LIGHT_OUTLINED
        RADIUS_3 -> Variant.DARK_OUTLINED
        else -> Variant.LIGHT
    }
}
