/*
 * A phone-number input built from a country-code label, a flag image, the number field and an
 * error view, all inflated into this layout. Text typed in the number field goes through a
 * PhoneNumberTextWatcher. Its callback pairs the currently shown country code with the string it
 * passes and sends that PhoneInputData to the last listener set. The invalid flag from
 * setPhoneInputState and the scheme from setTextColorVariant are shared state. updateBackground
 * combines the two to pick one of four drawables for both the field and the country-code area.
 * Pressing Enter in the field drops focus and hides the keyboard.
 */
package com.brivabex.revolutpay.ui_kit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.ext.KeyboardUtils
import com.brivabex.revolutpay.ui_kit.ext.filterPhoneNumber
import com.brivabex.revolutpay.ui_kit.ext.displayImage
import com.brivabex.revolutpay.ui_kit.model.CountryImage
import com.brivabex.revolutpay.ui_kit.params.ColorScheme
import com.brivabex.revolutpay.ui_kit.params.DarkTextParams
import com.brivabex.revolutpay.ui_kit.params.InputState
import com.brivabex.revolutpay.ui_kit.params.LightTextParams
import com.brivabex.revolutpay.ui_kit.params.PhoneInputData
import com.brivabex.revolutpay.ui_kit.widget.listener.DefaultPhoneNumberWatcherProvider
import com.brivabex.revolutpay.ui_kit.widget.listener.PhoneNumberTextWatcher

class PhoneInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val phoneEditText: EditText
    private val countryCodeText: AppCompatTextView
    private val countryImage: AppCompatImageView
    private val countryCodeLayout: ViewGroup
    private val phoneTextListener = PhoneNumberTextWatcher(DefaultPhoneNumberWatcherProvider())
    /**
     * Null until setPhoneNumberListener is called, so changes before then are silently dropped.
     */
    private var phoneNumberListener: ((PhoneInputData) -> Unit)? = null
    /**
     * Starts false, so the first background drawn is a non-error one.
     */
    private var phoneInvalid = false
    /**
     * This is declared above the init block because property initializers and init blocks run in
     * declaration order. The init block passes this value to setTextColorVariant, so the widget
     * starts with DarkTextParams.
     */
    private var textColorVariant: ColorScheme = DarkTextParams
    private val errorView: View

    init {
        inflate(context, R.layout.internal_phone_input, this)
        phoneEditText = findViewById(R.id.internal_phone_input_phoneEditText)
        countryCodeText = findViewById(R.id.internal_phone_input_countryCodeText)
        countryImage = findViewById(R.id.internal_phone_input_countryImage)
        countryCodeLayout = findViewById(R.id.internal_phone_input_countryCodeLayout)
        errorView = findViewById(R.id.internal_phone_input_error)
        // The label is read when the watcher fires, not captured here. That way a number reported
        // after updatePhoneAndCountry carries the new code. The second field is whatever string
        // the watcher hands over.
        phoneTextListener.setTextListener { phoneNumberListener?.invoke(PhoneInputData(countryCodeText.text.toString(), it)) }

        phoneEditText.addTextChangedListener(phoneTextListener)
        phoneEditText.setOnKeyListener(getKeyListener())
        // Applies the starting colours and background, since nothing else calls updateBackground
        // during construction.
        setTextColorVariant(textColorVariant)
    }

    private fun formatPhone(text: CharSequence) =
        text.toString().filterPhoneNumber()

    /**
     * Order matters: the filtered number is kept, the field is cleared, and the watcher gets the
     * new country before the number is entered again. The watcher then formats it for the new
     * country. The caret goes to the end. The code is shown first, so the listener that fires
     * during setText reports the number with the new code.
     */
    fun updatePhoneAndCountry(phoneCountryCode: String, countryCode: String) {
        val phone = formatPhone(phoneEditText.text)
        countryCodeText.text = phoneCountryCode
        phoneEditText.setText("")
        phoneTextListener.updateCountry(countryCode, phoneCountryCode)
        phoneEditText.setText(phone)
        phoneEditText.setSelection(phoneEditText.length())
        countryImage.displayImage(CountryImage(countryCode))
    }

    /**
     * Reads both values straight from the views. The number is the field's text as shown, without
     * going through formatPhone.
     */
    fun getPhoneInputData() = PhoneInputData(countryCodeText.text.toString(), phoneEditText.text.toString())

    fun setCountryCodeClickListener(listener: OnClickListener) {
        countryCodeLayout.setOnClickListener(listener)
    }

    /**
     * ViewGroup.setEnabled does not pass the flag down to children. Without these two lines, the
     * country-code area and the field would keep taking clicks and input while the widget is
     * disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        countryCodeLayout.isEnabled = enabled
        phoneEditText.isEnabled = enabled
    }

    fun setPhoneInputState(phoneInputState: InputState) {
        // Only INVALID counts as invalid. Any other InputState hides the error view and brings
        // back the normal background.
        this.phoneInvalid = phoneInputState == InputState.INVALID
        if (this.phoneInvalid) {
            errorView.visibility = View.VISIBLE
        } else {
            errorView.visibility = View.GONE
        }
        updateBackground()
    }

    fun setPhoneNumberListener(listener: (PhoneInputData) -> Unit) {
        phoneNumberListener = listener
    }

    fun setPhoneText(text: String) {
        phoneEditText.setText(text)
    }

    fun setTextColorVariant(variant: ColorScheme) {
        // The scheme is kept so that later setPhoneInputState calls still choose the matching
        // light or dark background.
        textColorVariant = variant
        phoneEditText.setTextColor(textColorVariant.textColor)
        countryCodeText.setTextColor(textColorVariant.textColor)
        phoneEditText.setHintTextColor(variant.textHintColor)
        updateBackground()
    }

    private fun updateBackground() {
        // For example, LightTextParams with phoneInvalid true picks the error_dark drawable. A
        // non-light scheme with phoneInvalid false picks the plain background.
        val isLight = textColorVariant is LightTextParams
        val layoutRes =
            if (isLight && phoneInvalid) {
                R.drawable.internal_revolut_pay_input_background_error_dark
            } else if (isLight) {
                R.drawable.internal_revolut_pay_input_background_dark
            } else if (phoneInvalid) {
                R.drawable.internal_revolut_pay_input_background_error
            } else {
                R.drawable.internal_revolut_pay_input_background
            }
        phoneEditText.background = AppCompatResources.getDrawable(context, layoutRes)
        countryCodeLayout.background = AppCompatResources.getDrawable(context, layoutRes)
    }

    private fun getKeyListener(): OnKeyListener {
        return OnKeyListener { view, i, keyEvent ->
            when {
                // Only the key-down of Enter is consumed. The Enter key-up and every other key
                // return false, so the field handles them as usual.
                keyEvent.action == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER -> {
                    phoneEditText.clearFocus()
                    KeyboardUtils.hideKeyboard(this)
                    true
                }
                else -> false
            }
        }
    }
}
