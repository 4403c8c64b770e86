/*
 * Draws a text cursor as a rounded rectangle that fills the drawable's bounds, using the color,
 * width and corner radius held in a mutable CursorState. The no-argument constructor takes that
 * state from CursorSettings. Inflate then overwrites the state's values, and onBoundsChange keeps
 * cursorRect in step with the bounds that draw fills. Drawables made through the state's
 * newDrawable methods hold the same CursorState object, so values written by one inflate are seen
 * by all of them.
 */
package com.brivabex.cardpayments.ui.inputtext

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.brivabex.cardpayments.ui.R
import org.xmlpull.v1.XmlPullParser

internal class CursorDrawable private constructor(private val state: CursorState) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cursorRect = RectF()

    constructor() : this(state = CursorSettings.instance.cursorDrawableConfig)

    override fun draw(canvas: Canvas) {
        // The color is read from the state on every draw, so a change to the shared state shows on
        // the next redraw without rebuilding the drawable.
        paint.color = state.color
        canvas.drawRoundRect(
            cursorRect,
            state.corners.toFloat(),
            state.corners.toFloat(),
            paint
        )
    }

    /**
     * Returns the live state object, so copies made from it share its color, width and corners
     * rather than a snapshot of them.
     */
    override fun getConstantState() = state

    override fun getIntrinsicWidth() = state.width

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun inflate(r: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?) {
        // All three values are written into the shared state before super.inflate, so other
        // drawables holding this state pick them up as well.
        state.color = CursorSettings.instance.cursorDrawableConfig.color
        state.width = r.getDimensionPixelSize(R.dimen.revolut_cp_input_text_cursor_width)
        state.corners = r.getDimensionPixelSize(R.dimen.revolut_cp_input_text_cursor_corners)
        super.inflate(r, parser, attrs, theme)
    }

    override fun onBoundsChange(bounds: Rect) {
        cursorRect.set(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat())
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    class CursorState : ConstantState() {
        var color = 0
        var width = 0
        var corners = 0

        override fun getChangingConfigurations() = 0

        override fun newDrawable() = CursorDrawable(this)

        override fun newDrawable(res: Resources?) = CursorDrawable(this)

        override fun newDrawable(res: Resources?, theme: Resources.Theme?) = CursorDrawable(this)
    }

}
