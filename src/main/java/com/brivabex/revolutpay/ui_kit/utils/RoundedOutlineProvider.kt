/*
 * Supplies a rounded-rectangle outline whose size is taken from the view each time the outline is
 * requested.
 */
package com.brivabex.revolutpay.ui_kit.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outlines the whole view as a rectangle with corners of cornerRadius pixels, for clipping and
 * for the elevation shadow. With followAlpha the outline takes the view's alpha, so the shadow
 * fades with the view.
 */
internal class RoundedOutlineProvider(
    private val cornerRadius: Float,
    private val followAlpha: Boolean = false
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // Coordinates are relative to the view, running from 0,0 to its current width and height.
        outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        if (followAlpha) {
            outline.alpha = view.alpha
        }
    }
}
