/*
 * Single-child frame that gives its content rounded corners and a shadow. Where isModernSdk holds
 * it uses the view's own elevation, outline provider and outline shadow colours; where isLegacySdk
 * holds it paints the shadow itself in onDraw with a MaterialShapeDrawable. Public sizes are given
 * in dp and stored as whole pixels, and every setter updates the outline where needed and then
 * invalidates.
 */
package com.brivabex.cardpayments.ui.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.RequiresApi
import com.google.android.material.shape.MaterialShapeDrawable
import com.brivabex.cardpayments.ui.button.ApiLevelFlags.isLegacySdk
import com.brivabex.cardpayments.ui.button.ApiLevelFlags.isModernSdk
import com.google.android.material.shape.ShapeAppearanceModel
import com.brivabex.cardpayments.ui.DisplayUtils
import com.brivabex.cardpayments.ui.R

internal open class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shadowDrawable: MaterialShapeDrawable = MaterialShapeDrawable()

    private var shadowBounds: Rect = Rect()

    private var cornerRadiusPx: Int = 0

    private var shadowElevationPx: Int = 0
    /**
     * Added to any positive elevation, on the hand-drawn shadow path only.
     */
    private val extraElevationForShadowsBelowPie by lazy { DisplayUtils.dpToPx(context, 2f) }

    private var shadowColorValue: Int = 0

    private var shadowHorizontalOffsetPx = 0

    /**
     * Stored as integer pixels, so the value read back can differ slightly from the one set.
     */
    var cornersRadius: Float
        get() = DisplayUtils.pxToDp(context, cornerRadiusPx)
        set(value) = setCornerRadiusPxAndInvalidate(DisplayUtils.dpToPx(context, value))

    var shadowElevation: Float
        get() = DisplayUtils.pxToDp(context, shadowElevationPx)
        set(value) = setShadowElevationAndInvalidate(DisplayUtils.dpToPx(context, value))

    var shadowHorizontalOffset: Float
        get() = DisplayUtils.pxToDp(context, shadowHorizontalOffsetPx)
        set(value) = setShadowHorizontalOffsetPxAndInvalidate(DisplayUtils.dpToPx(context, value))

    fun setShadowColor(@AttrRes colorRes: Int) {
        setShadowColorAndInvalidate(DisplayUtils.resolveColorAttr(context, colorRes))
    }

    init {
        // Lets the view draw when isModernSdk is false, so onDraw can paint the shadow itself.
        setWillNotDraw(isModernSdk())
        initDefaults()

        // The outline and shadow bounds are computed from the full width and height, with no
        // allowance for padding.
        if (paddingLeft != 0
            || paddingTop != 0
            || paddingRight != 0
            || paddingBottom != 0) {
            throw IllegalStateException("Padding is not supported by this layout")
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (isLegacySdk()) {
            drawShadow(canvas)
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()

        // updateOutline only configures child 0, so a second child is refused; the call here
        // applies the outline now that the child exists.
        if (childCount > 1) {
            throw IllegalStateException("This layout supports only a single child")
        }

        updateOutline()
    }

    private fun initDefaults() {
        // Runs from init, before any child exists, so the legacy branch of updateOutline finds no
        // child and sets nothing here.
        setShadowElevationAndInvalidate(0)
        setCornerRadiusPxAndInvalidate(0)
        val context = context
        setShadowColorAndInvalidate(DisplayUtils.resolveColorAttr(context, R.attr.revolut_cp_colorGreyTone50))
    }

    // Draws the shadow manually where the platform outline shadow is not used
    private fun drawShadow(canvas: Canvas) {
        shadowBounds.set(shadowHorizontalOffsetPx, 0, width - shadowHorizontalOffsetPx, height)

        val count = canvas.save()
        with(shadowDrawable) {
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
            setShadowColor(shadowColorValue)
            // Example: an elevation of 4 px becomes 4 plus the extra 2 dp, and 0 stays 0.
            elevation = if (shadowElevationPx > 0) shadowElevationPx.toFloat() + extraElevationForShadowsBelowPie else 0f
            bounds = shadowBounds

            // The drawable keeps its own copy of the bounds, so shadowBounds is then grown by the
            // shadow radius and shifted by the shadow offset to cover the shadow's area. The clip
            // is replaced with that area, so the shadow is not cut at the current clip.
            shadowBounds.inset(-shadowRadius, -shadowRadius)
            shadowBounds.offset(shadowOffsetX, shadowOffsetY)

            canvas.clipRect(shadowBounds, Region.Op.REPLACE)
            draw(canvas)
        }
        canvas.restoreToCount(count)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun updateOutline() {
        if (isModernSdk()) {
            // Clipping to the outline is on only when there is no horizontal offset, so that
            // content is not cut to a narrowed outline.
            elevation = shadowElevationPx.toFloat()
            clipToOutline = shadowHorizontalOffsetPx == 0
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // Example: width 300, offset 8 and radius 16 px give a rounded rect from 8 to
                    // 292.
                    outline.setRoundRect(
                        shadowHorizontalOffsetPx, 0,
                        view.width - shadowHorizontalOffsetPx,
                        view.height, cornerRadiusPx.toFloat()
                    )
                }
            }
        } else {
            // On the legacy path the outline goes on the child instead, and nothing is set while
            // there is no child.
            val content = getChildAt(0)
            if (content != null) {
                content.clipToOutline = shadowHorizontalOffsetPx == 0
                content.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(
                            shadowHorizontalOffsetPx, 0,
                            view.width - shadowHorizontalOffsetPx,
                            view.height, cornerRadiusPx.toFloat()
                        )
                    }
                }
            }
        }
    }

    private fun setCornerRadiusPxAndInvalidate(value: Int) {
        cornerRadiusPx = value
        shadowDrawable.shapeAppearanceModel = ShapeAppearanceModel()
            .withCornerSize(value.toFloat())
        updateOutline()
        invalidate()
    }

    private fun setShadowColorAndInvalidate(value: Int) {
        shadowColorValue = value

        // On the legacy path the colour is only stored, and drawShadow reads it.
        if (isModernSdk()){
            outlineAmbientShadowColor = shadowColorValue
            outlineSpotShadowColor = shadowColorValue
        }

        invalidate()
    }

    private fun setShadowElevationAndInvalidate(value: Int) {
        shadowElevationPx = value
        updateOutline()
        invalidate()
    }

    private fun setShadowHorizontalOffsetPxAndInvalidate(value: Int) {
        shadowHorizontalOffsetPx = value
        updateOutline()
        invalidate()
    }
}
