/*
 * Context helpers that convert dp to pixels and look up colours and strings by theme attribute,
 * colour resource or resource name.
 */
package com.brivabex.revolutpay.ui_kit.ext

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Truncates toward zero: 15 dp at density 1.5 gives 22 pixels.
 */
internal fun Context.dpToPx(dp: Float) = (dp * resources.displayMetrics.density).toInt()

@ColorInt
internal fun Context.getThemeColor(@AttrRes id: Int): Int {
    val typedValue = TypedValue()
    this.theme.resolveAttribute(id, typedValue, true)
    // A nonzero resourceId means the attribute points to a colour resource; otherwise data holds
    // the literal colour.
    return if (typedValue.resourceId != 0) ContextCompat.getColor(this, typedValue.resourceId) else typedValue.data
}

internal fun Context.getStringByKey(resKey: String): String {
    // An unknown key gives id 0, and getString throws Resources.NotFoundException for it.
    val resId = resources.getIdentifier(resKey, "string", packageName)
    return resources.getString(resId)
}

@ColorInt
internal fun Context.getResourceColor(@ColorRes id: Int): Int {
    return ResourcesCompat.getColor(resources, id, theme)
}
