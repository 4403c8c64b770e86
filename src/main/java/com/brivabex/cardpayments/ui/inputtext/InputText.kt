/*
 * Builds a text field from an inflated layout in which the inner masked edit text does the
 * editing, while this container draws a floating label itself in dispatchDraw, on top of its
 * children. Focus changes and text edits both lead to updateLabelPosition, which sets or animates
 * labelProgress between 0 (label centered over the field) and 1 (small label at the top).
 * dispatchDraw reads that value to place and size the label. Error state, helper text, placeholder
 * and the quick-clear icon are each held in a field plus an update method that the public setters
 * call. The init block must inflate the layout before any lazily found child view is read.
 */
package com.brivabex.cardpayments.ui.inputtext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.autofill.AutofillManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.brivabex.cardpayments.ui.DisplayUtils
import com.brivabex.cardpayments.ui.R
import com.brivabex.cardpayments.ui.ResizableImageSpan

class InputText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Length in milliseconds of each label move between the centered and top positions.
         */
        private const val animationDuration = 200L

    }

    /**
     * Child views are found on first use, so they depend on the inflate in init having run first;
     * NONE means the lazy does no locking.
     */
    private val textInputEditText: MaskedTextInputEditText by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.revolut_cp_inputText_EditText)
    }

    private val quickClearIconView: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.revolut_cp_inputText_quickClearIconView)
    }

    private val secondaryIconView: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.revolut_cp_inputText_secondaryIconView)
    }

    private val helperTextStart: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.revolut_cp_inputText_helperStart)
    }

    private val inputTextBackground: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.revolut_cp_inputText_Background)
    }

    private val inputTextForeground: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.revolut_cp_inputText_foreground)
    }

    private val leftPaddingView: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.revolut_cp_inputText_LeftPadding)
    }

    /**
     * Theme colors are resolved once, on first use. The plain ints go to the cursor color, and the
     * state lists go to the helper text.
     */
    private val focusedColorLazy = lazy(LazyThreadSafetyMode.NONE) {
        DisplayUtils.resolveColorAttr(context, R.attr.revolut_cp_colorBlue)
    }

    private val focusedColor: Int by focusedColorLazy

    private val focusedColorStateListLazy = lazy(LazyThreadSafetyMode.NONE) {
        // requireNotNull throws IllegalArgumentException if the state list cannot be loaded, so a
        // missing resource fails on first use rather than leaving the color null.
        requireNotNull(DisplayUtils.getColorStateList(context, R.color.revolut_cp_internal_color_input_text_focused))
    }

    private val focusedColorStateList: ColorStateList by focusedColorStateListLazy

    private val errorColorLazy = lazy(LazyThreadSafetyMode.NONE) {
        DisplayUtils.resolveColorAttr(context, R.attr.revolut_cp_colorRed)
    }

    private val errorColor: Int by errorColorLazy

    private val errorColorStateListLazy = lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(DisplayUtils.getColorStateList(context, R.color.revolut_cp_internal_color_input_text_error))
    }

    private val errorColorStateList: ColorStateList by errorColorStateListLazy

    /**
     * Label size at progress 0, taken from the edit text's paint the first time it is read and
     * kept after that. It reads the edit text's layout, so its first read happens in dispatchDraw.
     */
    private val labelUnfocusedFontSizeLazy = lazy {
        textInputEditText.layout.paint.textSize
    }

    private val labelUnfocusedFontSize: Float by labelUnfocusedFontSizeLazy

    /**
     * Label size at progress 1: 12dp converted to pixels.
     */
    private val labelFocusedSize = DisplayUtils.dpToPx(context, 12f).toFloat()

    /**
     * A copy of the edit text paint, shared with labelLayout, whose text size dispatchDraw
     * rewrites on every frame.
     */
    private var labelPaint: TextPaint? = null

    /**
     * Cached single-line label layout. Null means dispatchDraw rebuilds it from displayText on its
     * next pass.
     */
    private var labelLayout: StaticLayout? = null

    private var placeholder: String? = null

    var label: String? = null
        set(value) {
            // Clearing labelLayout forces a rebuild with the new text; displayText becomes empty
            // for a null label, which also switches padding and placeholder handling.
            field = value
            labelLayout = null
            displayText = value ?: ""
            updatePadding()
            updatePlaceholder()
        }

    /**
     * When true, the placeholder goes to the edit text's always-visible placeholder instead of its
     * hint, and it counts as a hint when placing the label.
     */
    private var alwaysVisible: Boolean = false

    /**
     * The label text that is actually drawn. Empty means no label, so the edit text is never faded
     * out.
     */
    private var displayText = ""

    private var helperText: String? = null

    var secondaryIconImageRes: Int? = null
        set(value) {
            field = value
            updateSecondaryIcon(value)
        }

    private var error: Boolean = false

    /**
     * 0 is the centered label, 1 is the label at the top; values in between occur only while the
     * animator runs.
     */
    private var labelProgress: Float = 0f

    private var animator: Animator? = null

    /**
     * The last computed "label on top" result, used to avoid restarting an animation toward a
     * state already reached. It is null until the first updateLabelPosition call, so that first
     * call always applies.
     */
    private var focusState: Boolean? = null

    /**
     * A set, so adding the same lambda instance twice registers it once; removal needs that same
     * instance, and the order of notification is not defined.
     */
    private val focusListeners = HashSet<((Boolean) -> Unit)>()

    var enableQuickClear: Boolean = false
        set(value) {
            field = value
            // Visibility is recomputed at once from the current focus and text, so toggling the
            // flag takes effect without waiting for an edit.
            val focused = textInputEditText.isFocused
            updateQuickClearVisibility(focused, textInputEditText.maskingDelegate?.textAfterChange() ?: textInputEditText.text)
        }

    private val textWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // After each edit the quick-clear icon and the label position are refreshed; the animated
        // call returns early when the label side has not changed.
        override fun afterTextChanged(s: Editable) {
            updateQuickClearVisibility(textInputEditText.isFocused, textInputEditText.maskingDelegate?.textAfterChange() ?: s)
            updateLabelPosition(animated = true)
        }
    }

    init {
        // Inflation comes first because every lazy child lookup below needs the inflated views.
        View.inflate(context, R.layout.revolut_cp_internal_view_input_text, this)
        updateHelperColor()
        textInputEditText.addOnFocusChangeListener(::onFocusChanged)
        textInputEditText.addTextChangedListener(textWatcher)
        quickClearIconView.setOnClickListener(::onQuickClearClicked)
        updatePadding()
        updateLabelPosition(animated = false)
        updateHelperText()
        // This assignment goes through the overridden setFocusable, making the inner edit text
        // focusable and hiding the foreground view.
        isFocusable = true
        setWillNotDraw(false)
        // Animates children that switch between GONE and VISIBLE, such as the helper text and the
        // icons.
        layoutTransition = LayoutTransition()
    }

    internal val innerEditText: MaskedTextInputEditText
        get() = textInputEditText

    val text: CharSequence?
        get() = textInputEditText.text

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The inner edit text is given WRAP_CONTENT when this view wraps its width, and otherwise
        // 0, which ConstraintLayout treats as match-constraints. It is set before super.onMeasure
        // so this pass uses it.
        textInputEditText.layoutParams.width = if (layoutParams.width == LayoutParams.WRAP_CONTENT) LayoutParams.WRAP_CONTENT else 0
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Sets the autofill hints of the inner edit text.
     *
     * @param hints hints that will be enabled for autofill feature.
     *              See [View.setAutofillHints] for additional information.
     */
    fun setTextAutofillHints(vararg hints: String?) {
        // Autofill only exists from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textInputEditText.setAutofillHints(*hints)
        }
    }

    /**
     * Sets whether the inner edit text is important for autofill.
     *
     * @param mode One of the [View.IMPORTANT_FOR_AUTOFILL_YES] or [View.IMPORTANT_FOR_AUTOFILL_NO] flags.
     * When null, [View.IMPORTANT_FOR_AUTOFILL_NO] is used.
     */
    fun setTextIsImportantForAutofill(mode: Int?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textInputEditText.importantForAutofill = mode ?: View.IMPORTANT_FOR_AUTOFILL_NO
        }
    }

    /**
     * Sets the text of the InputText.
     *
     * @param text the text to be set in the inputText.
     */
    fun setText(text: String?) {
        textInputEditText.setTextIfChanged(text) {
            // When this view wraps its width, the edit text is re-laid out so the width follows
            // the new text.
            if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
                textInputEditText.requestLayout()
            }
        }
    }

    /**
     * Sets the placeholder of the InputText.
     *
     * @param placeholder The hint for the inputText
     * @param alwaysVisible Whether the hint should be always visible
     */
    fun setPlaceholder(placeholder: String?, alwaysVisible: Boolean) {
        this.placeholder = placeholder
        this.alwaysVisible = alwaysVisible
        updatePlaceholder()
    }

    fun setSelection(index: Int) = textInputEditText.setSelection(index)

    /**
     * Requests focus and shows the keyboard
     */
    fun requestInputFocus() {
        textInputEditText.requestFocus()
        DisplayUtils.showKeyboard(textInputEditText)
    }

    /**
     * Sets error state of the InputText.
     *
     * @param isError Whether the input is in error state
     */
    fun setError(isError: Boolean) {
        // The flag is stored before the helpers run because both read it.
        error = isError
        updateHelperColor()
        updateHelperText()

        // The cursor color is otherwise set only on gaining focus, so a focused field is refreshed
        // here to switch to or from the error color at once.
        if (textInputEditText.hasFocus()) {
            updateIndicatorColor()
        }
    }

    fun setSecondaryIconEnabled(enabled: Boolean) {
        secondaryIconView.isEnabled = enabled
    }

    internal fun setInputBackgroundVisible(inputBackgroundVisible: Boolean) {
        // INVISIBLE hides the background but keeps its space in the layout, unlike GONE.
        inputTextBackground.visibility = if (inputBackgroundVisible) View.VISIBLE else View.INVISIBLE
    }

    internal fun setInputBackgroundColor(@AttrRes colorAttr: Int) {
        textInputEditText.setBackgroundColor(DisplayUtils.resolveColorAttr(context, colorAttr))
    }

    /**
     * Sets whether the inner edit text can take focus.
     * When it cannot, a clickable foreground view is shown above the InputText.
     *
     * @param isAccessible Whether the inner edit text is focusable
     */
    override fun setFocusable(isAccessible: Boolean) {
        // The parameter controls the inner edit text's focus, touch focus and cursor. When it is
        // false, the foreground covers the field and takes the touches, using a
        // ViewHighlightTouchListener given this view.
        textInputEditText.setFocusable(isAccessible)
        textInputEditText.setFocusableInTouchMode(isAccessible)
        textInputEditText.setCursorVisible(isAccessible)
        inputTextForeground.visibility = if (isAccessible) View.GONE else View.VISIBLE
        inputTextForeground.isClickable = !isAccessible
        inputTextForeground.setOnTouchListener(if (isAccessible) null else ViewHighlightTouchListener(arrayOf(this)))
    }

    override fun setEnabled(enabled: Boolean) {
        // ViewGroup.setEnabled does not reach children, so the relevant children are updated
        // explicitly.
        super.setEnabled(enabled)
        textInputEditText.isEnabled = enabled
        inputTextBackground.isEnabled = enabled
        inputTextForeground.isEnabled = enabled
    }

    /**
     * Sets helper text of the InputText.
     *
     * @param text The helper text
     */
    fun setHelperText(text: String?) {
        helperText = text
        updateHelperText()
    }

    /**
     * Sets Input Filter of the InputText.
     *
     * @param filters A list of input filters
     */
    fun setInputFilters(filters: List<InputFilter>) {
        textInputEditText.filters = filters.toTypedArray()
    }

    /**
     * Sets InputType of the InputText.
     *
     * @param inputType One of [InputType] constants
     */
    fun setInputType(inputType: Int) {
        textInputEditText.inputType = inputType
    }

    /**
     * Sets IME options of the InputText.
     *
     * @param imeOptions IME options passed to the inner edit text
     */
    fun setImeOptions(imeOptions: Int) {
        textInputEditText.imeOptions = imeOptions
    }

    /**
     * Sets single line property of the InputText.
     *
     * @param singleLine Is InputText single line
     */
    fun setSingleLine(singleLine: Boolean) {
        // TextView.setSingleLine replaces the transformation method, which would remove password
        // masking, so the call is skipped for password fields.
        if (textInputEditText.transformationMethod !is PasswordTransformationMethod) {
            textInputEditText.setSingleLine(singleLine)
        }
    }

    /**
     * Sets max lines property of the InputText.
     *
     * @param maxLines count of max lines in EditText
     */
    fun setMaxLines(maxLines: Int) {
        textInputEditText.maxLines = maxLines
    }

    fun setMaskingDelegate(delegate: InputTextDelegate?) {
        textInputEditText.maskingDelegate = delegate
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        textInputEditText.setOnEditorActionListener(listener)
    }

    /**
     * Requests autofill for the inner edit text.
     */
    fun requestAutofill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If no AutofillManager is available, the safe call means nothing happens.
            context.getSystemService(AutofillManager::class.java)?.requestAutofill(textInputEditText)
        }
    }

    /**
     * Adds new [listener] that will get triggered every focus change
     *
     * @param listener: The listener to call when the focus state of this inputText changes.
     */
    fun addFocusListener(listener: (Boolean) -> Unit) {
        focusListeners.add(listener)
    }

    /**
     * Removes the already added [listener]
     *
     * @param listener: The listener to call when the focus state of this inputText changes.
     */
    fun removeFocusListener(listener: (Boolean) -> Unit) {
        focusListeners.remove(listener)
    }

    /**
     * Adds a new TextWatcher.
     * This will be notified if any text change of the InputText.
     *
     * @param textWatcher: The watcher to call when changes are made to the text of this inputText
     */
    fun addTextChangedListener2(textWatcher: TextWatcher) {
        textInputEditText.addTextWatcher(textWatcher)
    }

    /**
     * Removes the already added TextWatcher.
     *
     * @param textWatcher: The watcher to call when changes are made to the text of this inputText
     */
    fun removeTextChangedListener(textWatcher: TextWatcher) {
        textInputEditText.removeTextWatcher(textWatcher)
    }

    private fun updateSecondaryIcon(@DrawableRes drawableResId: Int?) {
        if (drawableResId != null) {
            secondaryIconView.visibility = View.VISIBLE
            // Loading with the context theme lets theme attributes inside the drawable resolve.
            val drawable = ResourcesCompat.getDrawable(resources, drawableResId, context.theme)
            secondaryIconView.setImageDrawable(drawable)
        } else {
            secondaryIconView.visibility = View.GONE
            secondaryIconView.setImageDrawable(null)
        }
    }

    /**
     * Gaining focus sets the cursor color. Losing focus only updates the background's selected
     * state, the label, the quick-clear icon and the listeners.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            updateIndicatorColor()
        }

        inputTextBackground.isSelected = hasFocus
        // The new focus value is passed in so label placement uses it rather than querying
        // hasFocus().
        updateLabelPosition(animated = true, newFocusState = hasFocus)
        updateQuickClearVisibility(hasFocus, textInputEditText.maskingDelegate?.textAfterChange() ?: textInputEditText.text)
        focusListeners.forEach { it(hasFocus) }
    }

    private fun onQuickClearClicked(view: View) {
        // The resulting text change runs textWatcher, which recomputes the icon visibility and the
        // label position.
        textInputEditText.setText("")
    }

    private fun updateLabelPosition(animated: Boolean, newFocusState: Boolean? = null) {
        val text = textInputEditText.text
        val isTextEmpty = text == null || text.isEmpty()

        val hint = textInputEditText.hint
        val hasHint = (hint != null && !hint.isBlank()) || alwaysVisible
        // The label stays centered only when the text is empty, the field is unfocused and there
        // is no hint. For example, an empty, unfocused field with no placeholder gives false
        // (progress 0); typing "4" or focusing the field gives true (progress 1).
        val shouldLabelBeOnTop = !(isTextEmpty && !(newFocusState ?: hasFocus()) && !hasHint)
        // While the centered label covers the field, the edit text is made transparent, unless
        // there is no label to cover it.
        val isHintVisible = shouldLabelBeOnTop || displayText.isEmpty()

        // Only animated calls skip on an unchanged target; non-animated calls always reapply,
        // which updatePlaceholder relies on after hint changes.
        if (animated && focusState == shouldLabelBeOnTop) {
            return
        }
        focusState = shouldLabelBeOnTop
        // Cancelling fires the old animator's onAnimationEnd, which sets animator to null. The new
        // animator is assigned only after that, so it is not cleared.
        animator?.cancel()
        animator = null

        if (!animated) {
            labelProgress = if (shouldLabelBeOnTop) 1f else 0f
            // Without animation the final progress and alpha are set directly, and invalidate
            // makes dispatchDraw redraw the label.
            textInputEditText.alpha = if (isHintVisible) 1f else 0f
            invalidate()
        } else {
            // The animation runs from a fixed end value (0 or 1), not from the current
            // labelProgress.
            animator = (
                if (shouldLabelBeOnTop)
                    ValueAnimator.ofFloat(0f, 1f) else
                    ValueAnimator.ofFloat(1f, 0f)
                ).apply {
                    addUpdateListener(::onLabelAnimationUpdate)
                    addListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                animator = null
                            }
                        }
                    )
                    interpolator = DecelerateInterpolator()
                    duration = animationDuration
                    start()
                }
        }
    }

    private fun onLabelAnimationUpdate(anim: ValueAnimator) {
        // The edit text's alpha follows progress only when a label exists; without a label it
        // stays as it was.
        labelProgress = anim.animatedValue as Float
        if (displayText.isNotEmpty()) {
            textInputEditText.alpha = labelProgress
        }
        invalidate()
    }

    private fun updateQuickClearVisibility(hasFocus: Boolean, text: CharSequence?) {
        if (enableQuickClear) {
            // The masking delegate's text, when present, takes priority over the text argument.
            val enableIcon = hasFocus && !(textInputEditText.maskingDelegate?.textAfterChange() ?: text).isNullOrEmpty()
            quickClearIconView.visibility = if (enableIcon) View.VISIBLE else View.GONE
        } else {
            quickClearIconView.visibility = View.GONE
        }
    }

    private fun updateHelperColor() {
        val colorStateList = if (error) {
            // The background's hovered state mirrors the error flag, so any hovered entries in its
            // drawable state list show error styling.
            inputTextBackground.isHovered = true
            errorColorStateList
        } else {
            inputTextBackground.isHovered = false
            focusedColorStateList
        }
        helperTextStart.setTextColor(colorStateList)
    }

    private fun updateIndicatorColor() {
        // The error color wins over the focus color whenever the error flag is set.
        CursorSettings.setCursorColor(if (error) errorColor else focusedColor)
    }

    private fun updateHelperText() {
        // A null helper text hides the view and clears its text.
        helperTextStart.visibility = if (helperText != null) View.VISIBLE else View.GONE
        val text = helperText?.let {
            SpannableStringBuilder().apply {
                // Inserting marker icon when in error state
                if (error) {
                    // In error state the text is prefixed by a space carrying a 12 by 12 red info
                    // icon span, then a plain space as a gap.
                    append(
                        " ",
                        ResizableImageSpan(
                            context,
                            R.drawable.revolut_cp_icn_24_info_legacy,
                            R.attr.revolut_cp_colorRed,
                            12f,
                            12f
                        ),
                        0
                    )
                    append(" ")
                }
                append(it)
            }
        }
        helperTextStart.text = text
    }

    private fun updatePadding() {
        // With a label, padding is 26dp top and 8dp bottom to leave room for the small top label;
        // without one it is 18dp on both sides. The total is 34dp or 36dp.
        val topPadding = DisplayUtils.dpToPx(context, if (displayText.isEmpty()) 18f else 26f)
        val bottomPadding = DisplayUtils.dpToPx(context, if (displayText.isEmpty()) 18f else 8f)
        textInputEditText.setPadding(
            textInputEditText.paddingLeft, topPadding,
            textInputEditText.paddingRight, bottomPadding
        )
    }

    private fun updatePlaceholder() {
        if (alwaysVisible) {
            // The always-visible placeholder replaces the hint, and the hint is cleared so the two
            // are not shown at once.
            textInputEditText.displayAlwaysVisiblePlaceholderUnfocused = true
            textInputEditText.setAlwaysVisiblePlaceholder(placeholder)
            textInputEditText.setHint(null)
        } else {
            textInputEditText.setAlwaysVisiblePlaceholder(null)
            textInputEditText.setHint(placeholder)
        }
        // The hint and alwaysVisible feed hasHint, so the label position is recomputed without
        // animation.
        updateLabelPosition(animated = false)
    }

    /**
     * The label is drawn after super.dispatchDraw, so it sits above all children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        if (labelLayout == null) {
            // The label is drawn in a grey theme color but copies the rest of the edit text's
            // paint.
            val paint = TextPaint(textInputEditText.layout.paint).also { it.color = DisplayUtils.resolveColorAttr(context, R.attr.revolut_cp_colorGreyTone50) }
            this.labelPaint = paint
            // The layout uses the edit text's width, alignment and spacing, limited to one line
            // with an ending ellipsis.
            labelLayout = StaticLayout.Builder.obtain(displayText, 0, displayText.length, paint, textInputEditText.layout.width)
                .setAlignment(textInputEditText.layout.alignment)
                .setLineSpacing(textInputEditText.layout.spacingAdd, textInputEditText.layout.spacingMultiplier)
                .setIncludePad(true)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setMaxLines(1)
                .build()
        }

        canvas.save()

        // Calculate label positions
        val labelLeftPosUnfocused = leftPaddingView.x
        val labelLeftPosFocused = labelLeftPosUnfocused
        val labelTopPosFocused = DisplayUtils.dpToPx(context, 3f).toFloat()
        // The centered top is half the background height minus half the label height. For example,
        // a 56px background and a 20px label give 18px; with a focused top of 6px, progress 0.5
        // gives 12px.
        val labelTopPosUnfocused = (inputTextBackground.height / 2).toFloat() - (labelLayout?.height ?: 0) / 2f
        // Both x positions equal leftPaddingView.x, so only the vertical position moves with
        // progress.
        canvas.translate(
            labelLeftPosUnfocused + (labelLeftPosFocused - labelLeftPosUnfocused) * labelProgress,
            labelTopPosUnfocused + (labelTopPosFocused - labelTopPosUnfocused) * labelProgress
        )
        // labelPaint is the same object held by labelLayout, so the size change applies on draw
        // without rebuilding. At progress 0.5 the size is midway between the edit text size and
        // 12dp.
        labelPaint?.textSize = labelUnfocusedFontSize + (labelFocusedSize - labelUnfocusedFontSize) * labelProgress
        labelLayout?.draw(canvas)

        canvas.restore()
    }
}
