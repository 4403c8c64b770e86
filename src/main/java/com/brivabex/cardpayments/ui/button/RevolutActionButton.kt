/*
 * Action button built on ShadowLayout that switches between a text label and a progress spinner.
 * setEnabled and setPressed pass their state to the inner views and recompute the shadow
 * elevation, and the label is kept in text so showTitle can restore it after a progress phase.
 */
package com.brivabex.cardpayments.ui.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.brivabex.cardpayments.ui.DisplayUtils
import com.brivabex.cardpayments.ui.R

internal class RevolutActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShadowLayout(context, attrs, defStyleAttr) {
    /**
     * Read once from a bool resource; when it is false the button never gets a shadow.
     */
    private val shadowEnabled by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getBoolean(R.bool.revolut_cp_action_button_shadows_enabled)
    }

    private val title by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.revolut_cp_button_text) }

    private val progress by lazy(LazyThreadSafetyMode.NONE) { findViewById<ProgressBar>(R.id.revolut_cp_button_progress) }

    private var text: String? = null

    init {
        // Inflation must come before setupView, because the lazy title lookup caches whatever
        // findViewById returns on first access.
        View.inflate(context, R.layout.internal_large_button_layout, this)

        isClickable = true
        isFocusable = true

        setupView()

        val attributeArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LargeActionButton,
            defStyleAttr, 0
        )

        attributeArray.getString(R.styleable.LargeActionButton_android_text)?.let(::setText)

        attributeArray.recycle()

        cornersRadius = 16f
    }

    private fun updateShadow() {
        // The elevation is 4 dp normally, 3 dp while pressed, and 0 when the button is disabled or
        // shadows are off.
        shadowElevation = if (shadowEnabled && isEnabled) {
            if (isPressed) 3f else 4f
        } else {
            0f
        }
    }

    private fun setupView() {
        setBackgroundResource(R.drawable.revolut_cp_action_button_states)
        val context = context
        title.setTextColor(
            DisplayUtils.getColor(context, R.color.revolut_cp_action_button_text_white)
        )
        setShadowColor(R.attr.revolut_cp_colorBlue)
        updateShadow()

        setOnTouchListener(null)
    }

    fun showTitle() {
        progress.visibility = GONE
        title.text = text
        title.visibility = VISIBLE
        isClickable = true
    }

    /**
     * The label is blanked and clicks are turned off until showTitle restores both from text.
     */
    fun showProgress() {
        title.text = ""
        title.visibility = GONE

        progress.visibility = VISIBLE
        isClickable = false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        title.isEnabled = enabled
        progress.isEnabled = enabled
        updateShadow()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        title.isPressed = pressed
        updateShadow()
    }

    /**
     * A null text hides the label; the value is also stored for later showTitle calls.
     */
    internal fun setText(text: String?) {
        this.text = text
        title.text = text
        title.isVisible = text != null
    }
}
