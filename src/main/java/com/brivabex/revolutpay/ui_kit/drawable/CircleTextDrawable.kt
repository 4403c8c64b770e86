/*
 * Draws a filled circle with centred text and an optional ring border, sized to the smaller side
 * of its bounds. The size passed in is the intrinsic width and height, and also the reference the
 * text size is scaled against, so text keeps its proportion to the circle at any bounds. The
 * setters store values that the next draw reads, and then request a redraw.
 */
package com.brivabex.revolutpay.ui_kit.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import kotlin.math.min

internal class CircleTextDrawable(
    private val text: CharSequence,
    private val textColor: Int,
    private val textSize: Float,
    private val size: Int
) : Drawable() {

    private var bold: Boolean = false

    private val textPaint: TextPaint = TextPaint().apply {
        this.isAntiAlias = true
        this.textAlign = Paint.Align.CENTER
        this.color = textColor
        // bold is still false at this point; setBold later changes the paint directly.
        this.isFakeBoldText = bold
    }

    private val fillPaint = Paint().apply {
        this.isAntiAlias = true
    }
    private var strokeWidth = UNSET_STROKE_WIDTH
    private var strokeColor: Int = 0
    private var fillColor: Int = 0

    fun setFillColor(color: Int) {
        this.fillColor = color
        invalidateSelf()
    }

    fun setStroke(color: Int, width: Int = UNSET_STROKE_WIDTH) {
        this.strokeWidth = width
        this.strokeColor = color
        invalidateSelf()
    }

    fun setBold(bold: Boolean) {
        this.bold = bold
        textPaint.isFakeBoldText = bold
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val currentSize = min(bounds.height(), bounds.width())

        fillPaint.style = Paint.Style.FILL
        fillPaint.color = this.fillColor
        canvas.drawCircle(
            bounds.exactCenterX(),
            bounds.exactCenterY(),
            currentSize / 2f,
            fillPaint
        )

        // With size 40, text size 16 and 80-pixel bounds, scale is 2, so the text is drawn at 32
        // pixels.
        val scale = 1f * currentSize / size
        val scaleTextSize = scale * textSize
        textPaint.textSize = scaleTextSize
        if (text.isNotEmpty()) {
            // ascent is negative, so this is the offset from the baseline to the middle of the
            // glyphs; subtracting it moves the baseline down, which centres the text vertically.
            val textVerticalOriginOffset = (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(
                text,
                0,
                text.length,
                bounds.exactCenterX(),
                bounds.exactCenterY() - textVerticalOriginOffset,
                textPaint
            )
        }

        // A zero colour or a zero width turns the ring off; the default width of -1 means 5% of
        // the diameter.
        if (strokeColor != 0 && strokeWidth != 0) {
            fillPaint.style = Paint.Style.STROKE
            fillPaint.color = strokeColor
            fillPaint.strokeWidth =
                if (strokeWidth > 0) strokeWidth.toFloat() else currentSize * STROKE_RATIO

            // Pulling the radius in by half the stroke keeps the ring inside the bounds: an
            // 80-pixel circle with a 4-pixel stroke is drawn at radius 38.
            val inset = (fillPaint.strokeWidth / 2)
            canvas.drawCircle(
                bounds.exactCenterX(),
                bounds.exactCenterY(),
                currentSize / 2f - inset,
                fillPaint
            )
        }
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        fillPaint.alpha = alpha
        invalidateSelf()
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        fillPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    companion object {
        private const val STROKE_RATIO = 0.05f
        const val UNSET_STROKE_WIDTH: Int = -1
    }
}
