/*
 * Builds a payment button view from an inflated layout: a clickable button area with two icons and
 * an optional text box, sized and shaped from a ButtonParams value. Parameters come either from
 * XML attributes, read by loadAttributes before the themed layout is inflated, or straight from a
 * constructor argument. The presenter is created in init with the current params and holds this
 * view only between window attach and detach, showing or hiding the box text through the contract
 * methods. applyParams maps radius and size onto drawables and density-scaled margins, paddings
 * and text size through the private dimension tables.
 */
package com.brivabex.revolutpay.ui.button

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.api.params.ButtonParams
import com.brivabex.revolutpay.api.params.Radius
import com.brivabex.revolutpay.api.params.Size
import com.brivabex.revolutpay.api.params.VariantModes
import com.brivabex.revolutpay.ui.button.internal.RevolutPayButtonContract
import com.brivabex.revolutpay.ui.button.internal.RevolutPayButtonFactory
import com.brivabex.revolutpay.ui.utils.ParamMapper
import com.brivabex.revolutpay.ui.utils.ThemeStyles

/**
 * RevolutPayButton is a customizable button in a style of standalone Revolut Pay button.
 * View offers set of build-in customization options.
 */
class RevolutPayButton : ConstraintLayout, RevolutPayButtonContract.View {

    /**
     * Property initializers run before each secondary constructor body, so buttonParams starts as
     * the default and is replaced at 48 or 59 before init reads it.
     */
    private lateinit var presenter: RevolutPayButtonContract.Presenter
    private lateinit var icon: ImageView
    private lateinit var iconPay: ImageView
    private lateinit var buttonLayout: ViewGroup
    private lateinit var box: TextView
    private lateinit var boxLayout: ViewGroup

    private var clickListener: OnClickListener? = null
    private var buttonParams: ButtonParams = ButtonParams.default()

    /**
     * Uses the default params and never calls applyParams, so sizes and backgrounds stay as the
     * inflated layout defines them.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * XML parsing constructor
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Must run first: both the theme choice and the presenter built in init read the
        // buttonParams it assigns.
        loadAttributes(context, attrs)
        // Picks a style resource from the light and dark variants, and the wrapper applies it to
        // everything inflated or resolved through it.
        val mode = ThemeStyles.getThemeStyle(buttonParams.variantModes.lightMode, buttonParams.variantModes.darkMode)
        val contextThemeWrapper = ContextThemeWrapper(context, mode)
        init(contextThemeWrapper)
        // Gets the wrapper rather than the plain context, so the background drawables resolve
        // theme attributes under the chosen variant style.
        applyParams(contextThemeWrapper)
    }

    /**
     * Programmatic construction constructor
     */
    constructor(context: Context, buttonParams: ButtonParams) : super(context) {
        // Assigned before init so the presenter receives these params rather than the default.
        this.buttonParams = buttonParams
        init(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // presenter is lateinit but set in init by every constructor, so it exists by the time the
        // view is attached.
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        // Detaches before the superclass teardown, so the presenter lets go of this view before it
        // leaves the window.
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    override fun setCashbackText(text: String) {
        // Shows the box again in case setCashbackTextInvisible hid it earlier.
        box.visibility = View.VISIBLE
        box.text = text
    }

    override fun setCashbackTextInvisible() {
        // GONE rather than INVISIBLE, so the hidden box takes no space in the layout.
        box.visibility = View.GONE
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        // Only stores the listener; clicks arrive through internalClickListener on the inner
        // views, and passing null silently drops later clicks.
        this.clickListener = clickListener
    }

    // ---------------------------------------------------------------------------------------------
    // End-user internal methods
    // ---------------------------------------------------------------------------------------------

    private val internalClickListener = OnClickListener { view ->
        clickListener?.onClick(view)
    }

    /**
     * Inflates into this view, looks up each child once, and wires clicks to it; it must run
     * before any apply method or contract call touches these lateinit fields.
     */
    private fun init(context: Context) {
        ConstraintLayout.inflate(context, R.layout.internal_revolut_pay_button_layout, this)
        buttonLayout = findViewById(R.id.internalRevolutPay_buttonLayout)
        box = findViewById(R.id.internalRevolutPay_box)
        boxLayout = findViewById(R.id.internalRevolutPay_boxLayout)
        icon = findViewById(R.id.internalRevolutPay_icon)
        iconPay = findViewById(R.id.internalRevolutPay_iconPay)

        // the root view itself does not handle clicks
        isClickable = false

        // set internal click listener for the button
        buttonLayout.setOnClickListener(internalClickListener)
        // The box and the button area both forward to the same stored listener, so tapping either
        // one fires the one callback.
        box.setOnClickListener(internalClickListener)

        // Receives buttonParams as they are now; assigning params after init would not reach the
        // presenter.
        presenter = RevolutPayButtonFactory.getPresenter(context, buttonParams)
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet) {
        // Every getInt below falls back to -1 when the attribute is not set, and ParamMapper turns
        // each raw int into its typed value.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.RevolutPayButton, 0, 0)
        val radius = ta.getInt(R.styleable.RevolutPayButton_revolutPay_Radius, -1)
        val size = ta.getInt(R.styleable.RevolutPayButton_revolutPay_Size, -1)
        val lightVariant = ta.getInt(R.styleable.RevolutPayButton_revolutPay_VariantLightTheme, -1)
        val darkVariant = ta.getInt(R.styleable.RevolutPayButton_revolutPay_VariantDarkTheme, -1)
        val cashbackText = ta.getInt(R.styleable.RevolutPayButton_revolutPay_BoxText, -1)
        val currency = ta.getInt(R.styleable.RevolutPayButton_revolutPay_BoxTextCurrency, -1)

        buttonParams = ButtonParams(
            radius = ParamMapper.toRadius(radius),
            buttonSize = ParamMapper.toSize(size),
            variantModes = VariantModes(
                lightMode = ParamMapper.toLightVariant(lightVariant),
                darkMode = ParamMapper.toDarkVariant(darkVariant)
            ),
            boxText = ParamMapper.toBoxText(cashbackText),
            boxTextCurrency = ParamMapper.toBoxTextCurrency(currency)
        )
        // Returns the TypedArray for reuse, so ta must not be read after this line.
        ta.recycle()
    }

    // ---------------------------------------------------------------------------------------------
    // Packing param from ButtonParams to the view
    // ---------------------------------------------------------------------------------------------

    private fun applyBackground(context: Context, radius: Radius) {
        val resources = context.resources
        // Each radius picks a pair: a background for the whole button and a smaller-cornered one
        // for the box, e.g. LARGE gives 32 and 8.
        val backgroundRes = when (radius) {
            Radius.NONE -> R.drawable.internal_revolut_pay_button_background_corner_radius_0
            Radius.SMALL -> R.drawable.internal_revolut_pay_button_background_corner_radius_8
            Radius.MEDIUM -> R.drawable.internal_revolut_pay_button_background_corner_radius_12
            Radius.LARGE -> R.drawable.internal_revolut_pay_button_background_corner_radius_32
        }
        // Resolved with the given context's theme, so theme-dependent colors follow the variant
        // style applied in the XML constructor.
        val background = ResourcesCompat.getDrawable(resources, backgroundRes, context.theme)

        val boxRes = when (radius) {
            Radius.NONE -> R.drawable.internal_revolut_pay_box_background_corner_radius_0
            Radius.SMALL -> R.drawable.internal_revolut_pay_box_background_corner_radius_2
            Radius.MEDIUM -> R.drawable.internal_revolut_pay_box_background_corner_radius_6
            Radius.LARGE -> R.drawable.internal_revolut_pay_box_background_corner_radius_8
        }

        val boxBackground = ResourcesCompat.getDrawable(resources, boxRes, context.theme)

        buttonLayout.background = background
        box.background = boxBackground
    }

    private fun applyBoxParams(size: Size) {
        // The box uses the button size, so one Size drives both the button and box tables.
        val dimens = size.toBoxDimens()
        val cornerMarginPx = dimens.cornerMargin.dpToPixels()

        // The same corner margin goes on both sides; for MEDIUM at density 3.0 that is 10 dp, i.e.
        // 30 px left and right, and EXTRA_SMALL gives 0.
        boxLayout.updateLayoutParams<LayoutParams> {
            leftMargin = cornerMarginPx
            rightMargin = cornerMarginPx
        }
        boxLayout.visibility = View.VISIBLE
        // textSizeSp is passed to TextView's float setter, which treats it as sp, so it scales
        // with the user's font setting.
        box.textSize = dimens.textSizeSp
        box.setPadding(
            dimens.paddingStart.dpToPixels(),
            dimens.paddingTop.dpToPixels(),
            dimens.paddingEnd.dpToPixels(),
            dimens.paddingBottom.dpToPixels()
        )
    }

    private fun applyButtonSize(size: Size) {
        val dimens = size.toButtonDimens()
        // Both icons get this height so they line up; only height is set here, and width keeps its
        // layout value.
        val iconHeightPx = dimens.iconSizeDp.dpToPixels()

        // The first icon carries the outer start, top and bottom margins, and the second icon
        // carries the outer end margin.
        icon.updateLayoutParams<LayoutParams> {
            height = iconHeightPx
            leftMargin = dimens.marginStart.dpToPixels()
            topMargin = dimens.marginTop.dpToPixels()
            bottomMargin = dimens.marginBottom.dpToPixels()
        }

        iconPay.updateLayoutParams<LayoutParams> {
            height = iconHeightPx
            rightMargin = dimens.marginEnd.dpToPixels()
            // iconMargin is the gap between the two icons, e.g. 4 dp for LARGE.
            leftMargin = dimens.iconMargin.dpToPixels()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Dimensions per button size
    // ---------------------------------------------------------------------------------------------

    private sealed class ButtonDimens(
        val marginStart: Float,
        val marginEnd: Float,
        val marginTop: Float,
        val marginBottom: Float,
        val iconMargin: Float,
        val iconSizeDp: Float
    ) {
        /**
         * Values are in dp and become pixels through dpToPixels; start and end margins are equal,
         * so the icons sit centered within the button's horizontal padding.
         */
        object Large : ButtonDimens(
            marginStart = 76f,
            marginEnd = 76f,
            marginTop = 15f,
            marginBottom = 10.05f,
            iconSizeDp = 22.95f,
            iconMargin = 4f
        )

        object Medium : ButtonDimens(
            marginStart = 60f,
            marginEnd = 60f,
            marginTop = 10.5f,
            marginBottom = 6.1f,
            iconMargin = 3f,
            iconSizeDp = 20.4f
        )

        object Small : ButtonDimens(
            marginStart = 35f,
            marginEnd = 35f,
            marginTop = 6f,
            marginBottom = 2.7f,
            iconMargin = 2f,
            iconSizeDp = 15.3f
        )

        object ExtraSmall : ButtonDimens(
            marginStart = 10f,
            marginEnd = 10f,
            marginTop = 4f,
            marginBottom = 1.8f,
            iconMargin = 2f,
            iconSizeDp = 10.2f
        )
    }

    /**
     * Box padding and corner margin in dp, text size in sp, with one object per Size value.
     */
    private sealed class BoxDimens(
        val paddingStart: Float,
        val paddingEnd: Float,
        val paddingTop: Float,
        val paddingBottom: Float,
        val cornerMargin: Float,
        val textSizeSp: Float
    ) {
        object Large : BoxDimens(
            paddingStart = 6f,
            paddingEnd = 6f,
            paddingTop = 4f,
            paddingBottom = 4f,
            cornerMargin = 16f,
            textSizeSp = 10f
        )

        object Medium : BoxDimens(
            paddingStart = 6f,
            paddingEnd = 6f,
            paddingTop = 4f,
            paddingBottom = 4f,
            cornerMargin = 10f,
            textSizeSp = 9f
        )

        object Small : BoxDimens(
            paddingStart = 4f,
            paddingEnd = 4f,
            paddingTop = 2f,
            paddingBottom = 2f,
            cornerMargin = 6f,
            textSizeSp = 8f
        )

        object ExtraSmall : BoxDimens(
            paddingStart = 2f,
            paddingEnd = 2f,
            paddingTop = 2f,
            paddingBottom = 2f,
            cornerMargin = 0f,
            textSizeSp = 6f
        )
    }

    /**
     * The when covers every Size, so adding a Size value forces a matching entry in both tables.
     */
    private fun Size.toBoxDimens(): BoxDimens = when (this) {
        Size.EXTRA_SMALL -> BoxDimens.ExtraSmall
        Size.SMALL -> BoxDimens.Small
        Size.MEDIUM -> BoxDimens.Medium
        Size.LARGE -> BoxDimens.Large
    }

    private fun Size.toButtonDimens(): ButtonDimens = when (this) {
        Size.EXTRA_SMALL -> ButtonDimens.ExtraSmall
        Size.SMALL -> ButtonDimens.Small
        Size.MEDIUM -> ButtonDimens.Medium
        Size.LARGE -> ButtonDimens.Large
    }

    /**
     * Multiplies by the display density and truncates toward zero, e.g. 22.95 dp at density 2.0 is
     * 45.9 and gives 45 px.
     */
    private fun Float.dpToPixels(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        resources.displayMetrics
    ).toInt()

    // ---------------------------------------------------------------------------------------------
    // Internal constructor tools
    // ---------------------------------------------------------------------------------------------

    private fun <T : ViewGroup.LayoutParams> View.updateLayoutParams(
        block: T.() -> Unit
    ) {
        // Mutates the existing params object in place; only the reassignment at 320 makes the view
        // request a new layout with the changes.
        val params = layoutParams
        // The cast is unchecked, so the block's receiver type has to match the params class the
        // child really holds, which here is ConstraintLayout's LayoutParams.
        block(params as T)
        layoutParams = params
    }

    // ---------------------------------------------------------------------------------------------
    // Internal operations tools
    // ---------------------------------------------------------------------------------------------

    internal fun applyParams(context: Context) {
        // Order does not matter between these calls since each writes separate properties, but all
        // of them need init to have set the child fields.
        applyBackground(context, buttonParams.radius)
        applyButtonSize(buttonParams.buttonSize)
        applyBoxParams(buttonParams.buttonSize)
    }
}
