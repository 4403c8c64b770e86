/*
 * Image built from a drawable resource, with three nullable color fields: a color resource, a
 * color int, or a theme attribute.
 */
package com.brivabex.revolutpay.ui_kit.model

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ResourceImage(
    @DrawableRes val drawableRes: Int,
    @ColorRes val colorRes: Int? = null,
    @ColorInt val color: Int? = null,
    @AttrRes val colorAttr: Int? = null,
) : ImageModel
