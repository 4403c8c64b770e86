/*
 * Draws a text selection handle from a bitmap, tinting it with the color held in a shared State.
 * Inflate reads which handle it is (left, middle or right) from the drawable's XML attributes and
 * loads the matching bitmap resource. The intrinsic size is taken from that bitmap, so inflate
 * must run before draw or any size query. Color lives in State and is shared between drawables
 * built from it, while the position and the bitmap are kept on each instance.
 */
package com.brivabex.cardpayments.ui.inputtext

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.brivabex.cardpayments.ui.DisplayUtils
import com.brivabex.cardpayments.ui.R
import org.xmlpull.v1.XmlPullParser

internal class TextSelectHandleDrawable private constructor(private val state: State) : Drawable() {
    /**
     * Accessing this before inflate has assigned it throws UninitializedPropertyAccessException,
     * which also covers the intrinsic size getters.
     */
    private lateinit var bitmap: Bitmap
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Starts as the middle handle and is replaced by the value read in inflate.
     */
    private var position: Int = POSITION_MIDDLE

    constructor() : this(state = CursorSettings.instance.selectHandleConfig)

    override fun draw(canvas: Canvas) {
        // SRC_IN keeps the bitmap's alpha shape and replaces every visible pixel with state.color.
        // The filter is rebuilt on each draw, so it always reflects the current shared color.
        paint.colorFilter = PorterDuffColorFilter(state.color, PorterDuff.Mode.SRC_IN)
        when (position) {
            POSITION_LEFT -> {
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
            }

            POSITION_MIDDLE -> {
                // The middle handle is drawn at the origin, filling its bounds.
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
            }

            POSITION_RIGHT -> {
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
            }
        }
    }

    override fun getIntrinsicHeight() = bitmap.height

    override fun getIntrinsicWidth() = bitmap.width

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun inflate(r: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?) {
        // Without a theme, the attributes are resolved from resources alone; with a theme, they
        // are resolved as styled attributes so theme references apply.
        val obtainAttributes = if (theme == null) {
            r.obtainAttributes(attrs, R.styleable.SelectHandleDrawable)
        } else {
            theme.obtainStyledAttributes(attrs, R.styleable.SelectHandleDrawable, 0, 0)
        }
        position =
            obtainAttributes.getInt(R.styleable.SelectHandleDrawable_internal_position, POSITION_MIDDLE)

        // Any position value other than 0, 1 or 2 in the XML causes inflate to throw
        // IllegalStateException instead of leaving the bitmap unset.
        bitmap = when (position) {
                POSITION_LEFT -> DisplayUtils.loadBitmap(r, R.drawable.revolut_cp_internal_input_text_select_handle_left_raw, theme)
                POSITION_MIDDLE -> DisplayUtils.loadBitmap(r, R.drawable.revolut_cp_internal_input_text_select_handle_middle_raw, theme)
                POSITION_RIGHT -> DisplayUtils.loadBitmap(r, R.drawable.revolut_cp_internal_input_text_select_handle_right_raw, theme)

                else -> throw IllegalStateException("not resource declared for position: $position")

            }


        // The TypedArray is recycled only after both the position and the bitmap have been read
        // from it.
        obtainAttributes.recycle()
        super.inflate(r, parser, attrs, theme)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = (colorFilter)
    }

    class State : ConstantState() {
        var color = 0

        override fun getChangingConfigurations() = 0

        /**
         * Every variant builds a drawable that shares this State, while its own position starts as
         * middle and its bitmap stays unset until that drawable is inflated.
         */
        override fun newDrawable() = TextSelectHandleDrawable(this)

        override fun newDrawable(res: Resources?) = TextSelectHandleDrawable(this)

        override fun newDrawable(res: Resources?, theme: Resources.Theme?) = TextSelectHandleDrawable(this)

    }

    companion object {
        /**
         * These are the integer values expected in the internal_position XML attribute.
         */
        private const val POSITION_LEFT = 0
        private const val POSITION_MIDDLE = 1
        private const val POSITION_RIGHT = 2
    }
}
