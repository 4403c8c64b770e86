/*
 * Stateless helpers for the SDK's views: dp and pixel conversion with the screen density, colours
 * from theme attributes or resources, drawables drawn into bitmaps, and a request for the soft
 * keyboard. Every call reads from the Context or View it is given, so results follow that
 * context's current configuration and theme.
 */
package com.brivabex.cardpayments.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * Unit conversions, theme colour lookups and the keyboard, for the SDK's views.
 */
internal object DisplayUtils {

    /**
     * Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, giving 23 px.
     */
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Inverse of dpToPx without rounding: 23 px at density 1.5 gives about 15.33 dp, so a round
     * trip need not return the starting value.
     */
    fun pxToDp(context: Context, px: Int): Float =
        px / context.resources.displayMetrics.density

    /**
     * Resolves a theme attribute to a colour. An attribute that points at a colour resource gives
     * that resource's colour; an attribute the theme lacks gives 0 (transparent).
     */
    @ColorInt
    fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        // With resolveRefs true, a chain of attribute references is followed until it ends in a
        // value or a resource id.
        if (!context.theme.resolveAttribute(attr, typedValue, true)) return 0
        return if (typedValue.resourceId != 0) {
            ContextCompat.getColor(context, typedValue.resourceId)
        } else {
            // A literal colour in the theme carries no resource id and is stored directly in data.
            typedValue.data
        }
    }

    @ColorInt
    fun Context.themeColor(@AttrRes attr: Int): Int = resolveColorAttr(this, attr)

    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    fun getColorStateList(context: Context, @ColorRes id: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, id)

    /**
     * Draws the drawable at its intrinsic size; a bitmap drawable gives its own bitmap.
     */
    fun loadBitmap(resources: Resources, @DrawableRes id: Int, theme: Resources.Theme?): Bitmap =
        requireNotNull(ResourcesCompat.getDrawable(resources, id, theme)).toBitmap()

    fun showKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // If the context offers no input method manager, the request is skipped without error.
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
