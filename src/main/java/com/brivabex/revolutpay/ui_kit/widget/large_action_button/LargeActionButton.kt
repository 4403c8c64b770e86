/*
 * Builds a large action button from an inflated layout holding an inner clickable view, a text
 * view and a progress bar. Button params, read from XML attributes or taken from defaults, pick
 * one of two style objects. Each style turns the accent and background colors into a
 * state-dependent background drawable and text colors. Clicks on the inner view are forwarded to
 * the listener stored by setOnClickListener. Enabled and pressed state are copied to the children
 * and the elevation is recomputed; while loading, the spinner replaces the text and enabled
 * requests are held until loading ends.
 */
package com.brivabex.revolutpay.ui_kit.widget.large_action_button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.ext.setClause
import com.brivabex.revolutpay.ui_kit.model.TextContent
import com.brivabex.revolutpay.ui_kit.utils.BackgroundTextParamsProvider
import com.brivabex.revolutpay.ui_kit.utils.RoundedOutlineProvider

internal class LargeActionButton : ConstraintLayout {
    companion object {
        /**
         * Chosen by updateElevation, where pressed takes priority over enabled.
         */
        const val ELEVATION_PRESSED = 4.0F
        const val ELEVATION_ENABLED = 3.0F
        const val ELEVATION_NONE = 0.0F
    }

    /**
     * Each style turns the params into a background drawable and a text ColorStateList, both
     * consumed by applyStyle.
     */
    private sealed class ButtonStyle {
        abstract fun createBackground(
            context: Context,
            buttonParams: LargeActionButtonParams,
        ): Drawable

        abstract fun createTextColor(
            context: Context,
            buttonParams: LargeActionButtonParams,
        ): ColorStateList

        open fun isRippleEnabled() = true

        object PrimaryStyle: ButtonStyle() {
            /**
             * ColorStateList returns the color of the first matching state set, so enabled gives
             * white and every other state gray.
             */
            override fun createTextColor(
                context: Context,
                buttonParams: LargeActionButtonParams,
            ): ColorStateList =
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
                    intArrayOf(
                        Color.WHITE,
                        Color.GRAY,
                    )
                )

            /**
             * Disabled is accent at alpha 0x32 over the background color, enabled is the plain
             * accent, and the ripple is accent at alpha 0xb2 over the background.
             */
            override fun createBackground(
                context: Context,
                buttonParams: LargeActionButtonParams,
            ) = createStateDrawable(
                ColorUtils.compositeColors(
                    ColorUtils.setAlphaComponent(buttonParams.getAccentColor(), 0x32),
                    buttonParams.getBackgroundColor()
                ),
                buttonParams.getAccentColor(),
                ColorUtils.compositeColors(
                    ColorUtils.setAlphaComponent(buttonParams.getAccentColor(), 0xb2),
                    buttonParams.getBackgroundColor()
                )
            )
        }

        object PrimaryStyle2: ButtonStyle() {
            private val RIPPLE_ENABLED = false

            override fun createTextColor(
                context: Context,
                buttonParams: LargeActionButtonParams,
            ): ColorStateList {
                // Disabled is checked before pressed because the first match wins, so a disabled
                // button stays at alpha 76 (0.3 × 255 = 76.5, truncated) even while pressed.
                return ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf()
                    ),
                    intArrayOf(
                        withAlpha(buttonParams.getAccentColor(), 0.3f),
                        withAlpha(buttonParams.getAccentColor(), 0.8f),
                        buttonParams.getAccentColor()
                    )
                )
            }

            override fun createBackground(
                context: Context,
                buttonParams: LargeActionButtonParams,
            ): StateListDrawable {
                // Picks the color mixed over the accent for the enabled fill: black on a dark
                // background, white otherwise.
                val pressedCompColor = if (BackgroundTextParamsProvider.isDarkBackground(buttonParams.getBackgroundColor())) {
                    Color.BLACK
                } else {
                    Color.WHITE
                }
                // withAlpha(…, 1f) makes each base color opaque, so each composite is opaque; 0.1
                // gives alpha 25 for disabled, 0.9 gives 229 for enabled, and 0.2 gives 51 for the
                // ripple.
                return createStateDrawable(
                    ColorUtils.compositeColors(
                        withAlpha(buttonParams.getAccentColor(), 0.1f),
                        withAlpha(buttonParams.getBackgroundColor(), 1f)
                    ),
                    ColorUtils.compositeColors(
                        withAlpha(pressedCompColor, 0.9f),
                        withAlpha(buttonParams.getAccentColor(), 1f)
                    ),
                    ColorUtils.compositeColors(
                        withAlpha(buttonParams.getAccentColor(), 0.2f),
                        withAlpha(buttonParams.getBackgroundColor(), 1f)
                    )
                )
            }

            override fun isRippleEnabled(): Boolean =
                RIPPLE_ENABLED

        }

        /**
         * Maps 0–1 to 0–255 and truncates, e.g. 0.8 → 204.
         */
        fun withAlpha(colorRes: Int, alpha: Float): Int =
            ColorUtils.setAlphaComponent(colorRes, (alpha * 255).toInt())

        // Enabled state shows a ripple over the enabled color, any other state the disabled color
        fun createStateDrawable(
            colorDisabled: Int, colorEnabled: Int, colorRipple: Int,
        ): StateListDrawable {
            return StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    RippleDrawable(
                        ColorStateList.valueOf(colorRipple),
                        ShapeDrawable(RectShape()).apply {
                            paint.color = colorEnabled
                        },
                        null
                    )
                )
                // The empty state set matches any state, so it must stay after the enabled entry
                // or it would always win.
                addState(
                    intArrayOf(),
                    ShapeDrawable(RectShape()).apply {
                        paint.color = colorDisabled
                    }
                )
            }
        }
    }

    enum class LoadingState {
        LOADING,
        NOT_LOADING
    }

    private lateinit var button: View
    private lateinit var buttonTextView: TextView
    private lateinit var progressBar: ProgressBar

    private var clickListener: OnClickListener? = null
    private var loadingState = LoadingState.NOT_LOADING
    /**
     * Keeps the last requested enabled value, including requests made while loading, so it can be
     * reapplied afterwards.
     */
    private var enabledState = isEnabled
    private var buttonParams = LargeActionButtonParams.createDefault()
    private var elevated: Boolean = false

    /**
     * Registered once on the inner view and forwards to clickListener, so replacing the outer
     * listener needs no rebinding.
     */
    private val internalClickListener = OnClickListener(::handleClick)

    /**
     * Without attributes, the corner radius is a fixed 12dp and the default params are used.
     */
    constructor(context: Context) : super(context) {
        outlineProvider = RoundedOutlineProvider(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics),
            true
        )
        clipToOutline = true
        initViews(context)
        applyButtonParams(buttonParams)
    }

    /**
     * readAttributes only fills params and the outline, but initViews must run before
     * applyButtonParams, which touches the lateinit views.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
        initViews(context)
        applyButtonParams(buttonParams)
    }

    private fun updateElevation() {
        // Example: elevated and enabled but not pressed gives 3; pressed gives 4 even when
        // disabled; not elevated gives 0.
        val actualDP = if (elevated) {
            if (isPressed) ELEVATION_PRESSED else if (isEnabled) ELEVATION_ENABLED else ELEVATION_NONE
        } else {
            ELEVATION_NONE
        }
        elevation = actualDP
    }

    private fun applyStyleId(styleId: Int) {
        when (styleId) {
            // Style id 1 selects PrimaryStyle2; 0 and any other value fall back to PrimaryStyle.
            1 -> ButtonStyle.PrimaryStyle2
            else -> ButtonStyle.PrimaryStyle
        }.run(::applyStyle)
    }

    private fun initViews(context: Context) {
        inflate(context, R.layout.internal_revolut_pay_large_action_button_layout, this)
        // The container itself takes no clicks or focus, leaving touches to the inner button view.
        isClickable = false
        isFocusable = false
        buttonTextView = findViewById(R.id.internalRevolutPay_large_action_button_text)
        button = findViewById(R.id.internalRevolutPay_large_action_button)
        progressBar = findViewById(R.id.internalRevolutPay_large_action_button_progress_bar)
        button.setOnClickListener(internalClickListener)
        // The spinner stays hidden until a LOADING state is set.
        progressBar.isVisible = false
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LargeActionButton,
            0,
            0
        )

        // Falls back to 12dp converted to pixels when the attribute is absent.
        val cornerRadius = typedArray.getDimension(
            R.styleable.LargeActionButton_revolutPay_ComponentCornerRadius,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                context.resources.displayMetrics
            )
        )

        outlineProvider = RoundedOutlineProvider(cornerRadius, true)
        // A zero radius turns off outline clipping.
        clipToOutline = cornerRadius > 0

        val styleId = typedArray.getInt(
            R.styleable.LargeActionButton_revolutPay_largeActionButtonStyle, 0
        )

        val accentColor = typedArray.getColor(
            R.styleable.LargeActionButton_revolutPay_ColorAccent,
            Color.parseColor("#0666EB")
        )

        val backgroundColor = typedArray.getColor(
            R.styleable.LargeActionButton_revolutPay_ColorBackground,
            Color.parseColor("#F7F7F7")
        )

        // Missing text becomes an empty string.
        val text = typedArray.getString(
            R.styleable.LargeActionButton_android_text
        ) ?: ""


        buttonParams = LargeActionButtonParams(
            styleId,
            accentColor,
            backgroundColor,
            text,
        )
    }

    private fun applyStyle(style: ButtonStyle) {
        button.background = style.createBackground(context, buttonParams)
        buttonTextView.setTextColor(
            style.createTextColor(context, buttonParams)
        )

        // The spinner is tinted with the same state list as the text, so it follows the style's
        // text colors.
        progressBar.indeterminateTintList = style.createTextColor(context, buttonParams)
        updateElevation()
    }

    private fun handleClick(view: View) {
        clickListener?.onClick(view)
    }

    private fun applyButtonParams(buttonParams: LargeActionButtonParams) {
        buttonTextView.text = buttonParams.getDisplayText()
        applyStyleId(buttonParams.getStyleIdValue())
    }

    override fun setEnabled(enabled: Boolean) {
        enabledState = enabled

        // While loading, the request is only recorded; e.g. setEnabled(false) during LOADING takes
        // effect when NOT_LOADING reassigns isEnabled.
        if (loadingState != LoadingState.LOADING) {
            super.setEnabled(enabled)
            buttonTextView.isEnabled = enabled
            button.isEnabled = enabled
            updateElevation()
        }
    }

    fun setLoadingState(loadingState: LoadingState) {
        this.loadingState = loadingState

        when (loadingState) {
            LoadingState.LOADING -> {
                progressBar.isVisible = true
                // isInvisible keeps the text's layout space, so the button keeps its size while
                // the spinner shows.
                buttonTextView.isInvisible = true
            }
            LoadingState.NOT_LOADING -> {
                progressBar.isVisible = false
                buttonTextView.isVisible = true
                // Goes through setEnabled again, now outside loading, so the held value reaches
                // the children and elevation.
                isEnabled = enabledState
            }
        }
    }

    /**
     * Stores the listener instead of registering it on the container; handleClick invokes it for
     * inner view clicks, and null clears it.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Copies the pressed state so the children's state-dependent background and text colors
        // follow it.
        buttonTextView.isPressed = pressed
        button.isPressed = pressed
        updateElevation()
    }

    fun setText(clause: TextContent?) {
        // Sets the text view directly; buttonParams keeps its original text.
        buttonTextView.setClause(clause)
    }
}
