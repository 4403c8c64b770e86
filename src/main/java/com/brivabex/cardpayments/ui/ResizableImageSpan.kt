/*
 * Image span that tints and resizes its drawable and keeps it vertically centred on the text line:
 * getSize reshapes the line metrics around the drawable, and draw positions it from the same font
 * metrics.
 */
package com.brivabex.cardpayments.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.core.graphics.drawable.DrawableCompat

internal class ResizableImageSpan(val context: Context,
                                  imageResource: Int,
                                  val tintColor: Int?,
                                  val width: Float? = null,
                                  val height: Float? = null):
	ImageSpan(context, imageResource) {


	override fun draw(
		canvas: Canvas,
		text: CharSequence?,
		start: Int,
		end: Int,
		x: Float,
		top: Int,
		y: Int,
		bottom: Int,
		paint: Paint
	) {
		canvas.save()

		val fontMetrics = paint.fontMetricsInt
		val textHeight = fontMetrics.descent - fontMetrics.ascent

		// Centre the drawable vertically on the text line
		val transY = y - drawable.bounds.height() / 2f -
				(textHeight / 2f - fontMetrics.descent)

		// Example: ascent -40, descent 10, baseline y 100 and a drawable 24 px tall give transY =
		// 100 - 12 - 15 = 73, so the drawable's centre at 85 matches the text centre.
		canvas.translate(x, transY)
		drawable.draw(canvas)
		canvas.restore()
	}

	/**
	 * Every read of drawable in draw and getSize runs this override, so the tinting, the resizing
	 * and the start of an animated vector repeat on each call. mutate() keeps the tint off other
	 * users of the same drawable state, and a null width or height keeps the existing bound.
	 */
	override fun getDrawable(): Drawable {
		var imageDrawable = super.getDrawable()
		if (tintColor != null) {
			imageDrawable = DrawableCompat.wrap(imageDrawable.mutate())
			imageDrawable.setTint(DisplayUtils.resolveColorAttr(context, tintColor))
		}
		val drawableWidth = width?.let { DisplayUtils.dpToPx(context, it) } ?: imageDrawable.bounds.width()
		val drawableHeight = height?.let { DisplayUtils.dpToPx(context, it) } ?: imageDrawable.bounds.height()
		imageDrawable.setBounds(0, 0, drawableWidth, drawableHeight)
		if (imageDrawable is AnimatedVectorDrawable) {
			imageDrawable.start()
		}
		return imageDrawable
	}

	override fun getSize(
		paint: Paint,
		text: CharSequence?,
		start: Int,
		end: Int,
		fontMetricsInt: Paint.FontMetricsInt?
	): Int {
		val drawable: Drawable = drawable
		val rect = drawable.bounds
		if (fontMetricsInt != null) {
			val fmPaint = paint.fontMetricsInt
			val fontHeight = fmPaint.descent - fmPaint.ascent
			val drawableHeight = rect.bottom - rect.top
			val centerY = fmPaint.ascent + fontHeight / 2

			// Example: ascent -40 and descent 10 give centerY -15; a drawable 24 px tall sets top
			// and ascent to -27, and bottom and descent to -3.
			fontMetricsInt.top = centerY - drawableHeight / 2
			fontMetricsInt.ascent = fontMetricsInt.top
			fontMetricsInt.bottom = centerY + drawableHeight / 2
			fontMetricsInt.descent = fontMetricsInt.bottom
		}

		return rect.right
	}
}
