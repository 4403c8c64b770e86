/*
 * Shows a promo banner built on a ConstraintLayout that acts as the passive view for a
 * PromoWidgetContract presenter. It reads theme attributes into a PromoBannerUiParams and applies
 * colours, rounded corners and an optional stroke. It forwards phone edits, country-code taps,
 * picker results and submit clicks to the presenter, and the presenter's results come back through
 * the contract methods. initPresenter must run before the view is attached, touched or saved,
 * because the lateinit presenter is used by the listeners, the attach and detach hooks and the
 * state callbacks. Instance state is one Bundle that nests the superclass state with the
 * presenter's state.
 */
package com.brivabex.revolutpay.ui.promo_widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.api.params.PromoBannerParams
import com.brivabex.revolutpay.api.params.PromoBannerUiParams
import com.brivabex.revolutpay.di.AppContainer
import com.brivabex.revolutpay.domain.model.CountryCode
import com.brivabex.revolutpay.ui.picker.PickerResultBus
import com.brivabex.revolutpay.ui.picker.model.CountryInfo
import com.brivabex.revolutpay.ui.promo_widget.internal.ConfirmationBannerComponentsState
import com.brivabex.revolutpay.ui.promo_widget.internal.PromoState
import com.brivabex.revolutpay.ui.promo_widget.internal.SuccessBannerComponentsState
import com.brivabex.revolutpay.ui.utils.dpToPx
import com.brivabex.revolutpay.ui_kit.params.InputState
import com.brivabex.revolutpay.ui_kit.utils.BackgroundTextParamsProvider
import com.brivabex.revolutpay.ui_kit.utils.RoundedOutlineProvider
import com.brivabex.revolutpay.ui_kit.widget.PhoneInputWidget
import com.brivabex.revolutpay.ui_kit.widget.RevPayTextView
import com.brivabex.revolutpay.ui_kit.widget.large_action_button.LargeActionButton
import com.brivabex.revolutpay.ui_kit.widget.large_action_button.LargeActionButton.LoadingState
import com.brivabex.revolutpay.utils.SystemUtils

class RevolutPromoBannerWidget : ConstraintLayout, PromoWidgetContract.View {

    companion object {
        /**
         * Keys inside the saved Bundle; maxWidthDp caps the banner width and is converted to
         * pixels in initViews.
         */
        private const val bannerStateKey = "banner_state"
        private const val superStateKey = "super_state"
        private const val maxWidthDp = 600F
    }

    /**
     * Assigned only in initViews, so applyStyleAttributes, which runs earlier, reads
     * context.resources instead.
     */
    private lateinit var resources: Resources
    /**
     * Widths and the corner radius are held in dp and converted back to pixels in applyUiParams.
     */
    private var uiParams: PromoBannerUiParams

    private lateinit var topBannerLayout: View
    private lateinit var titleTextView: RevPayTextView
    private lateinit var descriptionTextView: RevPayTextView
    private lateinit var successIcon: View
    private lateinit var successTitleTextView: RevPayTextView
    private lateinit var downloadRevolutTextView: RevPayTextView
    private lateinit var footerTextView: RevPayTextView
    private lateinit var phoneInputWidget: PhoneInputWidget
    private lateinit var errorTextView: RevPayTextView
    private lateinit var inviteButton: LargeActionButton

    private lateinit var successGroup: Group
    private lateinit var confirmationGroup: Group

    /**
     * These are recomputed from the current locale on every read and never cached.
     */
    override val language: String
        get() = SystemUtils.getLocale(context).language
    override val linkColor: Int
        get() = uiParams.colorAccent
    override val locale: String
        get() = SystemUtils.getLocale(context).toString()
    override val localeCountryCode: CountryCode
        get() = CountryCode.fromValue(SystemUtils.getLocale(context).country)

    private lateinit var presenter: PromoWidgetContract.Presenter

    /**
     * Set by applyUiParams and shared by the outline provider and dispatchDraw, so both use the
     * same radius.
     */
    private var cornerRadiusPx: Float = 0F
    /**
     * Colour comes from the theme and width from applyUiParams; dispatchDraw draws nothing while
     * the width stays 0.
     */
    private val strokePaint = Paint().apply { style = Paint.Style.STROKE }

    /**
     * Runs before any constructor body, so uiParams is non-null until applyStyleAttributes
     * replaces it.
     */
    init {
        uiParams = PromoBannerUiParams.default()
    }

    /**
     * The order matters: applyUiParams touches the lateinit child views, so it must follow
     * initViews.
     */
    constructor(context: Context) : super(context) {
        if (id == View.NO_ID) {
            // Need the id for saving state.
            id = R.id.internalRevolutPay_PromoBanner
        }
        // The framework only calls onSaveInstanceState and onRestoreInstanceState for a view that
        // has an id and saving enabled.
        isSaveEnabled = true
        applyStyleAttributes(context)
        initViews(context)
        applyUiParams()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (id == View.NO_ID) {
            // Need the id for saving state.
            id = R.id.internalRevolutPay_PromoBanner
        }
        isSaveEnabled = true
        applyStyleAttributes(context)
        initViews(context)
        applyUiParams()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        if (id == View.NO_ID) {
            // Need the id for saving state.
            id = R.id.internalRevolutPay_PromoBanner
        }
        isSaveEnabled = true
        applyStyleAttributes(context)
        initViews(context)
        applyUiParams()
    }

    /**
     * Must be called before the view is attached to a window or any child listener fires.
     */
    fun initPresenter(promoBannerParams: PromoBannerParams) {
        presenter = AppContainer.createPromoWidgetPresenter(context, promoBannerParams)
    }

    private fun initViews(context: Context) {
        resources = context.resources

        // Inflates the layout into this view, so the findViewById lookups below search the
        // banner's own children.
        inflate(context, R.layout.internal_revolut_promo_banner_layout, this)

        topBannerLayout = findViewById(R.id.internalRevolutPromoBanner_topBannerLayout)
        titleTextView = findViewById(R.id.internalRevolutPromoBanner_bannerTitleTextView)
        descriptionTextView = findViewById(R.id.internalRevolutPromoBanner_descriptionTextView)
        successIcon = findViewById(R.id.internalRevolutPromoBanner_successIcon)
        successTitleTextView = findViewById(R.id.internalRevolutPromoBanner_successTitle)
        footerTextView = findViewById(R.id.internalRevolutPromoBanner_footerTextView)
        downloadRevolutTextView = findViewById(R.id.internalRevolutPromoBanner_downloadRevolutTextView)
        phoneInputWidget = findViewById(R.id.internalRevolutPromoBanner_phoneInputWidget)
        errorTextView = findViewById(R.id.internalRevolutPromoBanner_errorTextView)

        successGroup = findViewById(R.id.internalRevolutPromoBanner_successGroup)
        confirmationGroup = findViewById(R.id.internalRevolutPromoBanner_confirmationGroup)


        inviteButton = findViewById(R.id.internalRevolutPromoBanner_button)
        // The button stays disabled until setPhoneInputState reports VALID or
        // setPhoneNumberEntered is called.
        inviteButton.isEnabled = false
        inviteButton.setOnClickListener { submitPhoneNumber() }

        successGroup.visibility = View.GONE
        errorTextView.visibility = View.GONE

        // For example, 600 dp at density 2.0 gives a cap of 1200 px.
        maxWidth = maxWidthDp.dpToPx(resources)

        // The banner stays hidden until showTextState receives a confirmation or success state.
        visibility = View.GONE

        phoneInputWidget.apply {

            // Tapping the country code calls presenter.onViewReady; a picked country arrives later
            // through the PickerResultBus observer set in onAttachedToWindow.
            setCountryCodeClickListener {
                presenter.onViewReady()
            }

            // Every edit goes to the presenter, whose answer reaches the button through
            // setPhoneInputState.
            setPhoneNumberListener { data ->
                presenter.onPhoneInputChanged(data)
            }
        }
    }

    /**
     * Adds the plus sign, so a dialing code of "44" is shown as "+44".
     */
    private fun setPhoneCode(phoneCode: String, countryCode: String) {
        phoneInputWidget.updatePhoneAndCountry("+" + phoneCode, countryCode)
    }

    private fun applyStyleAttributes(context: Context) {

        val theme = context.theme
        // No AttributeSet is passed, so only values set on the theme are read, not attributes on
        // the view's XML tag.
        val attrs = theme.obtainStyledAttributes(R.styleable.PromoBannerWidget)

        var colorPrimary = attrs.getColor(
            R.styleable.PromoBannerWidget_revolutPay_ColorAccent, Color.parseColor("#0666EB")
        )
        var colorBackground = attrs.getColor(
            R.styleable.PromoBannerWidget_revolutPay_ColorBackground, Color.parseColor("#F7F7F7")
        )
        // A default of 0 gives a transparent stroke, and nothing is visible even if a width is
        // set.
        strokePaint.color = attrs.getColor(
            R.styleable.PromoBannerWidget_revolutPay_StrokeColor,
            0
        )

        this.setBackgroundColor(colorBackground)

        // getDimension returns pixels, so this value and the radius are divided by density below
        // to store dp.
        var strokeWidthDp =
            attrs.getDimension(R.styleable.PromoBannerWidget_revolutPay_StrokeWidth, 0f)

        // The default is 12 dp in pixels; at density 3.0 that is 36 px, which is stored as 12
        // after the division.
        var cornerRadiusDp = attrs.getDimension(
            R.styleable.PromoBannerWidget_revolutPay_BannerCornerRadius,
            12 * context.resources.displayMetrics.density
        )

        // Body text colours are picked for the banner background, and title colours for the accent
        // colour behind the top banner.
        uiParams = PromoBannerUiParams(
            strokeWidthDp / context.resources.displayMetrics.density,
            cornerRadiusDp / context.resources.displayMetrics.density,
            colorPrimary,
            BackgroundTextParamsProvider.paramsForBackground(colorBackground),
            BackgroundTextParamsProvider.paramsForBackground(colorPrimary)
        )
    }

    private fun applyUiParams() {
        val params = uiParams

        // Converts back to pixels: 12 dp at density 3.0 gives 36 px.
        cornerRadiusPx = params.bannerCornerRadius * context.resources.displayMetrics.density

        // Round corners.
        outlineProvider = RoundedOutlineProvider(cornerRadiusPx)
        // Clipping is turned on only for a positive radius, so square banners are not clipped.
        clipToOutline = cornerRadiusPx > 0F

        topBannerLayout.setBackgroundColor(params.colorAccent)

                // Text
        params.backgroundTextColorVariant.also {
            phoneInputWidget.setTextColorVariant(it)
            successTitleTextView.setTextColor(it.textColor)
            descriptionTextView.setTextColor(it.textColor)
            footerTextView.setTextColor(it.textMiscColor)
        }

        // The title sits on the accent-coloured top banner, so it uses the variant derived from
        // the accent colour.
        titleTextView.setTextColor(params.foregroundTextColorVariant.textColor)

        // Stroke
        val strokeWidth = params.strokeWidth * context.resources.displayMetrics.density
        // The stroke is drawn centred on the view's bounds, so its outer half is clipped away;
        // doubling it leaves a visible band of strokeWidth. For example, 1 dp at density 2.0 gives
        // a 4 px paint width and a 2 px visible band.
        val strokeWidthPx = 2 * strokeWidth

        strokePaint.strokeWidth = strokeWidthPx
        // The padding equals the visible band so children are not drawn under the stroke; toInt
        // truncates, so 1.5 px becomes 1.
        strokeWidth.toInt().let { padding ->
            setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * Reads the input at click time rather than relying on the last change event.
     */
    private fun submitPhoneNumber() {
        val phoneInputData = phoneInputWidget.getPhoneInputData()
        presenter.onPhoneNumberSubmitted(phoneInputData)
    }

    /**
     * Locks the input and the button during the request; showError undoes this.
     */
    override fun showLoading() {
        inviteButton.isEnabled = false
        phoneInputWidget.setEnabled(false)
        inviteButton.setLoadingState(LoadingState.LOADING)
    }

    /**
     * A null or unrecognised state hides the whole banner. The confirmation branch does not change
     * the group visibilities, so they keep whatever they had before.
     */
    override fun showTextState(promoState: PromoState?) {
        when (promoState) {
            is ConfirmationBannerComponentsState -> {
                visibility = VISIBLE
                titleTextView.setClause(promoState.titleClause)
                // Description and footer pass presenter::onValidationResult as their callback, but
                // the title passes none.
                descriptionTextView.setClause(promoState.descriptionClause, presenter::onValidationResult)
                footerTextView.setClause(promoState.footerClause, presenter::onValidationResult)
            }
            is SuccessBannerComponentsState -> {
                visibility = VISIBLE
                errorTextView.visibility = GONE
                inviteButton.isEnabled = false
                confirmationGroup.visibility = GONE
                phoneInputWidget.visibility = GONE

                successGroup.visibility = VISIBLE
                successTitleTextView.setClause(promoState.titleClause)
                // In the success state the footer view is reused to show the info clause.
                footerTextView.setClause(promoState.infoClause)
                downloadRevolutTextView.setClause(promoState.downloadRevolutClause, presenter::onValidationResult)

            }
            else -> {
                visibility = GONE
            }
        }
    }

    /**
     * showLoading disabled the button, so the current input is sent to the presenter again to let
     * it recompute the button state.
     */
    override fun showError() {
        errorTextView.isEnabled = true
        inviteButton.setLoadingState(LoadingState.NOT_LOADING)
        errorTextView.visibility = View.VISIBLE
        phoneInputWidget.setEnabled(true)
        // Refresh button state
        presenter.onPhoneInputChanged(phoneInputWidget.getPhoneInputData())
    }

    /**
     * The button is disabled until the presenter re-evaluates the number under the new dialing
     * code.
     */
    override fun showCountryInfo(countryInfo: CountryInfo) {
        phoneInputWidget.visibility = VISIBLE
        phoneInputWidget.updatePhoneAndCountry(
            "+" + countryInfo.dialingCode,
            countryInfo.code
        )
        inviteButton.isEnabled = false
        presenter.onPhoneInputChanged(phoneInputWidget.getPhoneInputData())
    }

    /**
     * Drawn after the children, so the stroke appears on top of them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (strokePaint.strokeWidth > 0) {
            canvas.drawRoundRect(
                canvas.clipBounds.left.toFloat(),
                canvas.clipBounds.top.toFloat(),
                canvas.clipBounds.right.toFloat(),
                canvas.clipBounds.bottom.toFloat(),
                cornerRadiusPx,
                cornerRadiusPx,
                strokePaint
            )
        }
    }

    /**
     * The presenter gets the view before the observer is registered. Setting the observer replaces
     * any previous one, so only the attached banner receives picker results.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
        PickerResultBus.setObserver { result ->
            presenter.onCountrySelected(result.countryInfo)
            setPhoneCode(result.countryInfo.dialingCode, result.countryInfo.code)
        }
    }

    /**
     * The observer is cleared before detachView, so no picker result reaches a presenter without a
     * view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PickerResultBus.clearObserver()
        presenter.detachView()
    }

    /**
     * A state that is not a Bundle is passed to super unchanged; a Bundle is unpacked so super
     * gets only its own nested state.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState = state
        if (state is Bundle) {
            presenter.restoreState(state.getParcelable(bannerStateKey))
            superState = state.getParcelable(superStateKey)
        }
        super.onRestoreInstanceState(superState)
    }

    /**
     * The superclass state is nested under its own key so onRestoreInstanceState can separate it
     * from the presenter's state.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(superStateKey, super.onSaveInstanceState())
        bundle.putParcelable(bannerStateKey, presenter.saveState())
        return bundle
    }

    /**
     * The button is enabled only for VALID; any other state disables it.
     */
    override fun setPhoneInputState(phoneInputState: InputState) {
        inviteButton.isEnabled = phoneInputState == InputState.VALID
        phoneInputWidget.setPhoneInputState(phoneInputState)
    }

    /**
     * Hides the input and enables the button without asking the presenter to validate the number.
     */
    override fun setPhoneNumberEntered(phone: String) {
        phoneInputWidget.setPhoneText(phone)
        phoneInputWidget.visibility = GONE
        inviteButton.isEnabled = true
    }
}
