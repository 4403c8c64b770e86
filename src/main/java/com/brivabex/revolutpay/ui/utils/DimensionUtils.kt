/*
 * Converts dp to pixels with the display density, truncating toward zero: 1.5dp at density 2.0
 * gives 3.
 */
package com.brivabex.revolutpay.ui.utils

import android.content.res.Resources
import android.util.TypedValue

internal fun Float.dpToPx(resources: Resources): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        resources.displayMetrics
    ).toInt()
