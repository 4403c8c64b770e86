/*
 * Runs a card checkout screen that collects card, name, email and postcode input, forwards every
 * edit and the pay tap as events to a presenter, and redraws itself from the state objects the
 * presenter sends back through render. Each field sends silent validation events while typing and
 * error-showing ones on focus loss, so helper errors only appear once a field is left or the
 * presenter decides to show them. A non-null result in the state ends the screen, while a non-null
 * web view state shows a challenge page inside the embedded WebView. The binding must exist before
 * the presenter is created, and the presenter is attached only between onStart and onStop.
 */
package com.brivabex.cardpayments.cardpayment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.brivabex.cardpayments.api.Result
import com.brivabex.cardpayments.core.api.AddressParams
import com.brivabex.cardpayments.core.api.UserType
import com.brivabex.cardpayments.core.domain.model.PostcodeField
import com.brivabex.cardpayments.core.toAddress
import com.brivabex.cardpayments.factory.IntentResultMapperFactory
import com.brivabex.cardpayments.factory.MaskingDelegateFactory
import com.brivabex.cardpayments.factory.CardPaymentPresenterFactory
import com.brivabex.cardpayments.intent.IntentResultMapper
import com.brivabex.cardpayments.ui.R
import com.brivabex.cardpayments.ui.databinding.RevolutCpActivityCheckoutBinding
import com.brivabex.cardpayments.ui.inputtext.InputText

internal class CardPaymentActivity : AppCompatActivity() {

    /**
     * Built on first access, which is presenter.create() in onCreate, so a missing order id extra
     * throws there. In the initial state all field entries start with errors hidden; the fourth
     * starts valid only when an email extra was passed, and the sixth always starts valid. The pay
     * button starts enabled only when no email extra was given.
     */
    private val presenter: CardPaymentPresenter by lazy {
        CardPaymentPresenterFactory.createPresenter(
            ::render,
            initialState = CardPaymentState(
                orderPublicId = getOrderPublicId(),
                inputValidation = PaymentFieldsValidation(
                    FieldValidation(false, false),
                    FieldValidation(false, false),
                    FieldValidation(false, false),
                    FieldValidation(emailExtra != null, false),
                    FieldValidation(false, false),
                    FieldValidation(true, false)
                ),
                result = null,
                webViewState = null,
                paymentState = null,
                progressType = ProgressType.ORDER_LOADING,
                showCheckOut = false,
                showEmail = false,
                payButtonEnabled = !isEmailProvided()
            )
        )
    }

    private val intentResultMapper: IntentResultMapper by lazy {
        IntentResultMapperFactory.createIntentResultMapper()
    }
    /**
     * Assigned in onCreate before the presenter is touched, because render reads it and any
     * earlier render would fail on the uninitialised property.
     */
    private lateinit var binding: RevolutCpActivityCheckoutBinding

    /**
     * When this extra is present, the email field's text is ignored at pay time and email
     * validation is turned off in the Pay event.
     */
    private val emailExtra: String? by lazy {
        intent.getStringExtra("EMAIL_KEY")
    }

    /**
     * Back presses are swallowed while a payment runs; the toolbar back icon goes through here
     * too, so both paths share this guard.
     */
    override fun onBackPressed() {
        if (!presenter.isPaymentInProgress()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps card details out of screenshots and the recent apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding = RevolutCpActivityCheckoutBinding.inflate(layoutInflater)
        // Creating the presenter here also runs the lazy initialiser above, reading the order id
        // and email extras from the intent.
        presenter.create()
        setContentView(binding.root)
        setUpUi()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Rendering is wired only while the activity is started; onStop detaches it again.
        presenter.attach(::render)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }


    /**
     * Validates only when focus is lost (it == false). Callers ask for errors to be shown in this
     * case and not while typing.
     */
    private fun addInputValidationOnFocusChanged(
        inputText: InputText,
        eventProducer: (String) -> CardPaymentEvent.Validation
    ) {
        inputText.addFocusListener {
            if (!it) {
                // The text is read when focus is lost, so the event carries the field's final
                // value rather than any value captured at setup.
                presenter.processEvent(eventProducer(inputText.text.toString()))
            }
        }
    }

    /**
     * Sends an event on every text change; callers pass handleError = false so typing validates
     * silently without showing errors. A null Editable is sent as an empty string.
     */
    private fun addTextChangeListener(
        inputText: InputText,
        eventProducer: (String) -> CardPaymentEvent.Validation
    ) {
        inputText.addTextChangedListener2(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.processEvent(eventProducer((s ?: "").toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
    fun render(state: CardPaymentState) {
        val result = state.result
        // A result takes priority: the activity is finished and none of the field state below is
        // applied.
        if (result != null) {
            renderResult(result)
        } else {
            renderInputValidation(state.inputValidation)
            renderChallenge(state.webViewState)
            // Fields and pay button stay visible during progress too, so the form does not
            // disappear while a payment is submitted.
            binding.revolutCpInputFieldsLayout.visibility =
                if (state.showCheckOut || state.showProgress) VISIBLE else GONE

            binding.revolutCpPayButton.isEnabled = state.payButtonEnabled
            binding.revolutCpPayButton.visibility =
                if (state.showCheckOut || state.showProgress) VISIBLE else GONE
            // When amountText is null the button keeps whatever label it last had.
            state.amountText?.let {
                binding.revolutCpPayButton.setText(getString(R.string.revolut_card_payments_button_pay, it))
            }
            if (state.showProgress) binding.revolutCpPayButton.showProgress() else binding.revolutCpPayButton.showTitle()

            binding.revolutCpUserEmail.visibility = if (state.showEmail) VISIBLE else GONE

            binding.revolutCpCardNumber.secondaryIconImageRes = state.cardType?.iconResId
            // The CVV label follows the detected card type; cardType may be null, and the
            // extension still yields a string resource in that case.
            binding.revolutCpCardCvv.label = getString(state.cardType.toCvvTextResId())

            // The postcode field is shown only for the Required variant; any other variant hides
            // it.
            binding.revolutCpPostcode.visibility =
                if (state.postcodeField is PostcodeField.Required) VISIBLE else GONE

            // Inputs are locked while progress is shown, so the values sent with Pay cannot change
            // mid-payment.
            setInputEnabled(isEnabled = !state.showProgress)
        }
    }

    /**
     * Shows the WebView only while the state carries a challenge page and hides it as soon as the
     * state clears it.
     */
    private fun renderChallenge(webViewState: WebViewState?) {
        if (webViewState != null) {
            binding.revolutCpChallengeWebView.visibility = VISIBLE
            val postData = webViewState.postData
            // With post data the page is loaded by POST, with the string converted to bytes in
            // Kotlin's default UTF-8; without it, a plain GET is used.
            if (postData != null) {
                binding.revolutCpChallengeWebView.postUrl(webViewState.url, postData.toByteArray())
            } else {
                binding.revolutCpChallengeWebView.loadUrl(webViewState.url)
            }
        } else {
            binding.revolutCpChallengeWebView.visibility = GONE
        }
    }

    /**
     * Each error shows only when its entry has showError set and isValid false. For example,
     * isValid false with showError false keeps the message hidden, which is what the silent typing
     * events produce. The local names read as validity but hold that show-error result.
     */
    private fun renderInputValidation(validation: PaymentFieldsValidation) {
        val cardExpiryErrorMessage = resources.getString(R.string.revolut_card_payments_validation_card_expiry_invalid)
        val isCardExpiryValid = validation.expiryValidation.showError && !validation.expiryValidation.isValid
        updateHelperText(binding.revolutCpCardExpiry, cardExpiryErrorMessage, isCardExpiryValid)

        val cvvErrorMessage = resources.getString(R.string.revolut_card_payments_validation_card_code_invalid)
        val isCvvValid = validation.cvvValidation.showError && !validation.cvvValidation.isValid
        updateHelperText(binding.revolutCpCardCvv, cvvErrorMessage, isCvvValid)

        val panErrorMessage = resources.getString(R.string.revolut_card_payments_validation_card_number_invalid)
        val isPanValid = validation.panValidation.showError && !validation.panValidation.isValid
        updateHelperText(binding.revolutCpCardNumber, panErrorMessage, isPanValid)

        val emailErrorMessage = resources.getString(R.string.revolut_card_payments_validation_email_invalid)
        val isEmailValid = validation.emailValidation.showError && !validation.emailValidation.isValid
        updateHelperText(binding.revolutCpUserEmail, emailErrorMessage, isEmailValid)


        val nameMessage = resources.getString(R.string.revolut_card_payments_validation_name_invalid)
        val isNameValid = validation.customerNameValidation.showError && !validation.customerNameValidation.isValid
        updateHelperText(binding.revolutCpUserName, nameMessage, isNameValid)


        val postcodeMessage = resources.getString(R.string.revolut_card_payments_field_postal_code_error)
        val isPostcodeValid = validation.postcodeValidation.showError && !validation.postcodeValidation.isValid
        updateHelperText(binding.revolutCpPostcode, postcodeMessage, isPostcodeValid)
    }

    /**
     * The mapper turns the presenter's result into a result code and optional Intent for the
     * caller.
     */
    private fun renderResult(result: Result) {
        val (resultCode, data) = intentResultMapper.mapToIntent(result)
        // With no data, only the code is set, so the caller receives a null Intent.
        if (data != null) setResult(resultCode, data) else setResult(resultCode)
        finish()
    }

    private fun setInputEnabled(isEnabled: Boolean) {
        binding.revolutCpCardNumber.isEnabled = isEnabled
        binding.revolutCpCardExpiry.isEnabled = isEnabled
        binding.revolutCpCardCvv.isEnabled = isEnabled
        binding.revolutCpUserName.isEnabled = isEnabled
        binding.revolutCpPostcode.isEnabled = isEnabled
        binding.revolutCpUserEmail.isEnabled = isEnabled
    }

    /**
     * CVV accepts digits only and at most 4 characters.
     */
    private fun setUpCardCvvField() {
        binding.revolutCpCardCvv.apply {
            enableQuickClear = true
            label = getString(R.string.revolut_card_payments_field_card_code)
            setInputType(InputType.TYPE_CLASS_NUMBER)
            setInputFilters(listOf(InputFilter.LengthFilter(4)))
            setSingleLine(true)
        }

        addInputValidationOnFocusChanged(binding.revolutCpCardCvv) {
            CardPaymentEvent.Validation.Cvv(it, handleError = true)
        }

        addTextChangeListener(binding.revolutCpCardCvv) {
            CardPaymentEvent.Validation.Cvv(it, handleError = false)
        }
    }

    /**
     * Expiry input is capped at 5 characters and its placeholder is hidden until the field needs
     * it.
     */
    private fun setUpCardExpiryField() {
        binding.revolutCpCardExpiry.apply {
            enableQuickClear = true
            label = getString(R.string.revolut_card_payments_field_card_expiry)
            setInputFilters(listOf(InputFilter.LengthFilter(5)))
            setSingleLine(true)
            setPlaceholder(
                getString(R.string.revolut_card_payments_field_card_expiry_placeholder),
                alwaysVisible = false
            )
        }

        // The masking delegate both formats the text and reports each change, so its callback
        // replaces addTextChangeListener for this field and sends silent validation.
        val expiryMaskingDelegate = MaskingDelegateFactory.createExpiryMaskingDelegate {
            presenter.processEvent(
                CardPaymentEvent.Validation.Expiry(
                    it,
                    handleError = false
                )
            )
        }

        // The same delegate is registered as masker and as text watcher, so formatting and the
        // change callback run from one object.
        binding.revolutCpCardExpiry.run {
            setMaskingDelegate(expiryMaskingDelegate)
            addTextChangedListener2(expiryMaskingDelegate)
        }

        addInputValidationOnFocusChanged(binding.revolutCpCardExpiry) {
            CardPaymentEvent.Validation.Expiry(it, handleError = true)
        }
    }

    private fun setUpCardNumberField() {

        binding.revolutCpCardNumber.apply {
            enableQuickClear = true
            label = getString(R.string.revolut_card_payments_field_card_number)
            setInputFilters(listOf(InputFilter.LengthFilter(23)))
            setSingleLine(true)
        }

        // As with expiry, silent Pan validation comes from the masking delegate's callback instead
        // of a separate text listener.
        val panMaskingDelegate =
            MaskingDelegateFactory.createPanMaskingDelegate {
                presenter.processEvent(
                    CardPaymentEvent.Validation.Pan(
                        it,
                        handleError = false
                    )
                )
            }

        binding.revolutCpCardNumber.run {
            setMaskingDelegate(panMaskingDelegate)
            addTextChangedListener2(panMaskingDelegate)
        }

        addInputValidationOnFocusChanged(binding.revolutCpCardNumber) {
            CardPaymentEvent.Validation.Pan(
                it,
                handleError = true
            )
        }
    }

    private fun setUpNavigationBar() {
        binding.title.text = getString(R.string.revolut_card_payments_header_title)
        binding.iconBack.setOnClickListener { onBackPressed() }
    }

    /**
     * All values are read at tap time. The order id is reread from the intent and falls back to
     * empty here, unlike the throwing read used for the initial state. windowWidth is the
     * WebView's current width, which Android reports as 0 before the view has been laid out. Both
     * addresses are optional parcelable extras converted with toAddress, and userType is parsed
     * from a string extra that may be absent.
     */
    private fun setUpPayButton() {
        binding.revolutCpPayButton.setOnClickListener {
            presenter.processEvent(
                CardPaymentEvent.Pay(
                    publicId = intent.getStringExtra("ORDER_PUBLIC_ID").orEmpty(),
                    customerName = binding.revolutCpUserName.text.toString(),
                    customerEmail = emailExtra ?: binding.revolutCpUserEmail.text.toString(),
                    shouldValidateEmail = !isEmailProvided(),
                    cardPan = binding.revolutCpCardNumber.text.toString(),
                    cardCvv = binding.revolutCpCardCvv.text.toString(),
                    cardExpiry = binding.revolutCpCardExpiry.text.toString(),
                    postcode = binding.revolutCpPostcode.text.toString(),
                    windowWidth = binding.revolutCpChallengeWebView.width,
                    screenWidth = resources.displayMetrics.widthPixels,
                    screenHeight = resources.displayMetrics.heightPixels,
                    billingAddress = intent.getParcelableExtra<AddressParams?>("BILLING_ADDRESS_KEY")?.toAddress(),
                    shippingAddress = intent.getParcelableExtra<AddressParams?>("SHIPPING_ADDRESS_KEY")?.toAddress(),
                    userType = UserType.fromValue(intent.getStringExtra("SAVE_PAYMENT_METHOD_FOR_KEY"))
                )
            )
        }
    }

    private fun setUpPostcodeField() {
        binding.revolutCpPostcode.apply {
            enableQuickClear = true
            label = getString(R.string.revolut_card_payments_field_postal_code)
            setInputType(InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
            setSingleLine(true)
            // Hidden at setup; render shows it only when the state's postcode field is Required.
            visibility = GONE
        }

        addInputValidationOnFocusChanged(binding.revolutCpPostcode) {
            CardPaymentEvent.Validation.Postcode(it, handleError = true)
        }

        addTextChangeListener(binding.revolutCpPostcode) {
            CardPaymentEvent.Validation.Postcode(it, handleError = false)
        }
    }

    /**
     * Each field gets its configuration and listeners here, once per onCreate; render later only
     * toggles visibility, labels, errors and enabled state.
     */
    private fun setUpUi() {
        setUpNavigationBar()
        setUpWebView()
        setUpCardNumberField()

        setUpCardExpiryField()
        setUpCardCvvField()

        setUpUserNameField()
        setUpUserEmailField()

        setUpPostcodeField()

        setUpPayButton()
    }

    private fun setUpUserEmailField() {
        binding.revolutCpUserEmail.apply {
            enableQuickClear = true
            label = getString(R.string.revolut_card_payments_field_email)
            setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            setSingleLine(true)
        }

        // Email follows the same pattern as the other text fields: errors on focus loss, silent
        // checks while typing.
        addInputValidationOnFocusChanged(binding.revolutCpUserEmail) {
            CardPaymentEvent.Validation.Email(it, handleError = true)
        }

        addTextChangeListener(binding.revolutCpUserEmail) {
            CardPaymentEvent.Validation.Email(it, handleError = false)
        }
    }

    private fun setUpUserNameField() {
        binding.revolutCpUserName.apply {
            enableQuickClear = true
            label = getString(R.string.revolut_card_payments_field_card_name)
            // Capitalises each word of the name as it is typed.
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            setSingleLine(true)
        }

        addInputValidationOnFocusChanged(binding.revolutCpUserName) {
            CardPaymentEvent.Validation.Name(it, handleError = true)
        }

        addTextChangeListener(binding.revolutCpUserName) {
            CardPaymentEvent.Validation.Name(it, handleError = false)
        }
    }

    private fun setUpWebView() {
        // JavaScript is enabled for the challenge pages loaded by renderChallenge.
        binding.revolutCpChallengeWebView.settings.javaScriptEnabled = true
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        binding.revolutCpChallengeWebView.webViewClient = WebViewClient()
    }

    /**
     * The error flag is tied to the helper text actually set, so a hidden message also clears the
     * error state, and a null text clears it even when shouldBeShown is true.
     */
    private fun updateHelperText(inputField: InputText, text: String?, shouldBeShown: Boolean) {
        val helperText = if (shouldBeShown) text else null
        inputField.setHelperText(helperText)
        inputField.setError(helperText != null)
    }

    private fun isEmailProvided(): Boolean = emailExtra != null
    /**
     * Throws IllegalArgumentException when the order id extra is missing; this runs while the
     * presenter is first built in onCreate, so the activity fails to start without it.
     */
    private fun getOrderPublicId(): String = intent.getStringExtra("ORDER_PUBLIC_ID")
        ?: throw IllegalArgumentException("Order Public Id is required")

}
