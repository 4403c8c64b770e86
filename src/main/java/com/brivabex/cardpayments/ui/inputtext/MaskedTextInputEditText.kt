/*
 * Extends a Material text field with a placeholder drawn behind the typed text and with optional
 * caret locking driven by an InputTextDelegate. A single internal focus listener and a single
 * internal TextWatcher are attached at construction and fan events out to lists filled through the
 * add and remove methods. Each text change updates a hint buffer in which the typed characters are
 * transparent and only the unused tail of the placeholder stays visible. onDraw paints that buffer
 * through a cached StaticLayout, positioned by the same padding and gravity rules as the field's
 * own text, before the normal text is drawn over it.
 */
package com.brivabex.cardpayments.ui.inputtext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.KeyListener
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.brivabex.cardpayments.ui.DisplayUtils.themeColor

internal class MaskedTextInputEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attributeSet, defStyleAttr), FocusListenerRegistry {


    /*
        Supplies the input type, key listener and caret position used by this field
     */
    var maskingDelegate: InputTextDelegate? = null
        set(value) {
            // Assigning through the property routes these values into the setInputType and
            // setKeyListener overrides below.
            value?.inputType?.apply {
                inputType = this
            }
            value?.keyListener?.apply {
                keyListener = this
            }
            field = value
        }

    /**
     * This is the only listener ever handed to the platform, so every registered listener is
     * reached through this loop in registration order.
     */
    private val internalFocusListener = OnFocusChangeListener { view, flag ->
        focusChangeListeners.forEach {
            it.onFocusChange(view, flag)
        }
    }

    private val focusChangeListeners = mutableListOf<OnFocusChangeListener>()

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            textWatchers.forEach { it.afterTextChanged(s) }
            // Registered watchers run before the placeholder is refreshed, so the placeholder is
            // built from the text as it stands after they finish.
            updatePlaceholderText(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            textWatchers.forEach { it.beforeTextChanged(s, start, count, after) }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            textWatchers.forEach { it.onTextChanged(s, start, before, count) }
        }

    }

    private val textWatchers = mutableListOf<TextWatcher>()


    private var placeholder: String? = null
    private var hintText: SpannableStringBuilder? = null
    private var layout: StaticLayout? = null
    /*
        By default when view is not focused and there is nothing in field
        placeholder is not visible. However setting this value to 'true' keeps
        it on
     */
    internal var displayAlwaysVisiblePlaceholderUnfocused = false
    private var placeholderColor: Int? = null


    init {

        // Goes to super directly because this class's own setOnFocusChangeListener always throws.
        super.setOnFocusChangeListener(internalFocusListener)
        addTextChangedListener(textWatcher)
    }

    fun addTextWatcher(watcher: TextWatcher) {
        textWatchers.add(watcher)
    }

    fun removeTextWatcher(watcher: TextWatcher) {
        textWatchers.remove(watcher)
    }

    override fun addOnFocusChangeListener(listener: OnFocusChangeListener) {
        focusChangeListeners.add(listener)
    }

    override fun removeOnFocusChangeListener(listener: OnFocusChangeListener) {
        focusChangeListeners.remove(listener)
    }

    override fun replaceOnFocusChangeListener(listener: OnFocusChangeListener) {
        // Drops every registered listener, including duplicates, before adding the new one, so
        // exactly one remains.
        focusChangeListeners.clear()
        focusChangeListeners.add(listener)
    }

    //focus listener usage is disabled, as we must keep the internal one
    //do not allow to set up focus listener here
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        // The return type Nothing means this call never returns normally; the caller always gets
        // UnsupportedOperationException.
        rejectFocusChangeListener(listener)
    }

    fun rejectFocusChangeListener(listener: OnFocusChangeListener?): Nothing {
        throw UnsupportedOperationException("To be able to attach focus change listener use addFocusChangeListener method, this one is used interally");
    }

    override fun isSuggestionsEnabled() = false

    override fun onDraw(canvas: Canvas) {
        // The placeholder is drawn first so the real text, painted by super.onDraw, lands on top
        // of it.
        drawPlaceholder(canvas)
        super.onDraw(canvas)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        maskingDelegate?.also { delegate ->
            if (delegate.needCaretLocking()) {
                // When the field has no text, the length is 0, so the only caret position accepted
                // is 0.
                val currentLength = text?.length ?: 0
                delegate.getCurrentCaretPosition().also { newCaretPosition ->
                    if (newCaretPosition in 0..currentLength) {
                        // A delegate position outside 0..length is replaced by the end of the
                        // text; for example, with 5 characters and a delegate position of 7 the
                        // caret goes to 5.
                        setSelection(delegate.getCurrentCaretPosition())
                    } else {
                        setSelection(text?.length ?: 0)
                    }
                }
            }
        }
    }

    fun setAlwaysVisiblePlaceholder(placeholder: CharSequence?) {
        if (placeholder != null) {
            // The placeholder color is taken from the theme each time a placeholder is set, and it
            // overrides the hint color in drawPlaceholder.
            placeholderColor = context.themeColor(com.brivabex.cardpayments.ui.R.attr.revolut_cp_colorGreyTone50)
            this.placeholder = placeholder.toString()
            hintText = SpannableStringBuilder.valueOf(placeholder.toString())
            // Clearing the cached layout makes drawPlaceholder build a new StaticLayout over the
            // new hint buffer on the next draw.
            layout = null
            updatePlaceholderText(text.toString())
        } else {
            layout = null
            this.placeholder = null
            hintText = null
        }
    }

    private fun updatePlaceholderText(input: String) {
        // hintText is non-null only after setAlwaysVisiblePlaceholder has also set placeholder,
        // which is what the !! below relies on.
        hintText?.also { paceholderSpannable ->
            val placeholder = placeholder!!
            paceholderSpannable.clear()
            paceholderSpannable.append(input, ForegroundColorSpan(Color.TRANSPARENT), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // For example, with placeholder "MM/YY" and input "12", the buffer becomes a
            // transparent "12" followed by "/YY", so "/YY" shows just after the typed digits.
            // Input as long as the placeholder or longer leaves no visible tail.
            paceholderSpannable.append(placeholder.substring(Math.min(input.length, placeholder.length)))
        }
    }

    override fun setInputType(type: Int) {
        // A delegate's input type always wins over the requested one, and super is called only
        // when the type actually changes.
        val internalType = maskingDelegate?.inputType ?: type
        if (internalType != inputType) {
            super.setInputType(internalType)
        }
    }

    override fun setKeyListener(input: KeyListener?) {
        // As with the input type, a delegate's key listener always wins, and super is called only
        // on a real change.
        val internalListener = maskingDelegate?.keyListener ?: input
        if (internalListener != keyListener) {
            super.setKeyListener(internalListener)
        }
    }

    //falls back to a plain setText when keeping the selection state fails
    private fun setTextSafely(editText: EditText, text: CharSequence?) {
        try {
            // Tries to keep the current selection. If that throws IndexOutOfBoundsException, the
            // text is set again with a plain setText.
            editText.setTextKeepState(text ?: "")
        } catch (e: IndexOutOfBoundsException) {
            editText.setText(text)
        }
    }

    fun setTextIfChanged(text: String?, onTextSet: () -> Unit) {
        // A null input is treated as an empty string, and nothing happens, including the callback,
        // when the text already matches.
        val targetText = text ?: ""
        if (getText()?.toString() != targetText) {
            // The internal watcher is detached so that registered watchers are not notified of
            // this programmatic change; for that reason the placeholder is refreshed by hand
            // afterwards.
            removeTextChangedListener(textWatcher)
            setTextSafely(this, targetText)
            addTextChangedListener(textWatcher)
            updatePlaceholderText(targetText)
            onTextSet.invoke()
        }
    }

    private fun drawPlaceholder(canvas: Canvas) {
        // The placeholder shows while the field is focused or has text, or at all times when
        // displayAlwaysVisiblePlaceholderUnfocused is set; otherwise nothing is drawn.
        if (displayAlwaysVisiblePlaceholderUnfocused || isFocused || getText()?.isNotEmpty() == true) {
            placeholder?.also {
                if (layout == null) {
                    // Built once and reused. It copies the paint, width, alignment and line
                    // spacing of the field's own layout, so placeholder characters line up with
                    // typed ones.
                    layout = StaticLayout(
                        hintText!!,
                        TextPaint(getLayout().paint),
                        getLayout().width,
                        getLayout().alignment,
                        getLayout().spacingMultiplier,
                        getLayout().spacingAdd,
                        true
                    )
                }
            }
        } else {
            return
        }

        // Inside this block height and paint belong to the placeholder layout, while top, bottom,
        // scrollX, scrollY and the paddings belong to the view.
        layout?.apply {
            // Saving here lets the clip and translate below be undone by restore, so they do not
            // leak into super.onDraw.
            canvas.save()
            var extendedPaddingTop = extendedPaddingTop
            val extendedPaddingBottom = extendedPaddingBottom
            val availableHeight = bottom - top - compoundPaddingBottom - compoundPaddingTop
            val pl = height - availableHeight

            // Clips to the content area, shifted by the current scroll. The top edge stays at 0
            // when the view is not scrolled vertically.
            canvas.clipRect((compoundPaddingLeft + scrollX).toFloat(),
                if (scrollY == 0) 0f else (scrollY + extendedPaddingTop).toFloat(),
                (right - left - compoundPaddingRight + scrollX).toFloat(),
                (scrollY + bottom - top - if (scrollY == pl) 0 else extendedPaddingBottom).toFloat())

            val gravity = gravity and Gravity.FILL_VERTICAL
            val verticalOffset = if (gravity != Gravity.TOP) getVerticalOffset() else 0

            canvas.translate(compoundPaddingLeft.toFloat(),
                extendedPaddingTop + verticalOffset.toFloat())

            // Setting the color on the layout's own copied paint leaves the view's text paint
            // untouched.
            paint.color = placeholderColor ?: currentHintTextColor
            draw(canvas)
            canvas.restore()
        }

    }

    private fun getAvailableHeight(layout: Layout): Int {
        val extendedPaddingTop = extendedPaddingTop
        val extendedPaddingBottom = extendedPaddingBottom
        val viewHeight = measuredHeight
        // Gives the view's measured height minus the extended top and bottom padding, which is the
        // box the placeholder is aligned within.
        return viewHeight - extendedPaddingTop - extendedPaddingBottom
    }

    private fun getVerticalOffset(): Int {
        var offset = 0
        layout?.also {
            // Masking with FILL_VERTICAL keeps only the vertical gravity bits, so horizontal
            // gravity flags do not affect which branch runs.
            val gravity = gravity and Gravity.FILL_VERTICAL

            when (gravity) {
                Gravity.TOP -> Unit
                else -> {
                    val boxHeight = getAvailableHeight(it)
                    val textHeight = it.height
                    // The offset stays 0 when the placeholder is as tall as the box or taller. For
                    // example, with a 100px box and 40px of text, BOTTOM gives 60 and any other
                    // vertical gravity gives 30, half the difference via shr 1.
                    if (textHeight < boxHeight) {
                        offset = if (gravity == Gravity.BOTTOM) {
                            boxHeight - textHeight
                        } else {
                            (boxHeight - textHeight) shr 1
                        }
                    }
                }
            }
        }
        return offset
    }
}
