/*
 * Drives the promo banner widget by keeping one mutable DomainState and feeding it to
 * PromoStateFactory to build the text the view shows. The DomainState holds cashback, experience
 * enrollment, phone, email and sending-flow state, and it is saved and restored as a Parcelable.
 * On attach the presenter prefills email and phone from PromoBannerParams, then loads enrollment
 * and cashback from the repository unless they are already held. When cashback arrives,
 * renderSendingFlow picks the success banner, an error plus the cashback banner, or the cashback
 * banner alone. Submitting a phone sends CustomerDetails and moves the flow to Sent or Error; link
 * clicks become browser or activity navigation commands.
 */
package com.brivabex.revolutpay.ui.promo_widget.internal

import android.os.Parcelable
import com.brivabex.revolutpay.api.StepCreateAccount
import com.brivabex.revolutpay.api.StepTransaction
import com.brivabex.revolutpay.api.params.PromoBannerParams
import com.brivabex.revolutpay.data.repository.RevolutPayRepository
import com.brivabex.revolutpay.domain.CountryProvider
import com.brivabex.revolutpay.domain.CustomerDetails
import com.brivabex.revolutpay.domain.TransactionDetails
import com.brivabex.revolutpay.ui.navigator.Navigator
import com.brivabex.revolutpay.ui.navigator.internal.ActivityNavigateCommand
import com.brivabex.revolutpay.ui.navigator.internal.BrowserCommand
import com.brivabex.revolutpay.ui.navigator.internal.ExplicitActivityDestination
import com.brivabex.revolutpay.ui.picker.PickerActivity
import com.brivabex.revolutpay.ui.picker.model.CountryInfo
import com.brivabex.revolutpay.ui.promo_widget.PromoWidgetContract
import com.brivabex.revolutpay.ui.learn_more_activity.LearnMoreActivity
import com.brivabex.revolutpay.ui.textwatcher.EmailValidator
import com.brivabex.revolutpay.ui.textwatcher.PhoneValidator
import com.brivabex.revolutpay.ui.utils.KeyboardHelper
import com.brivabex.revolutpay.ui_kit.arch.mvp.BasePresenter
import com.brivabex.revolutpay.ui_kit.params.InputState
import com.brivabex.revolutpay.ui_kit.params.PhoneInputData
import com.brivabex.revolutpay.ui_kit.utils.ClickData
import com.brivabex.revolutpay.utils.MoneyFormatter

internal class PromoWidgetPresenter(
    private val navigator: Navigator,
    private val uriParser: KeyboardHelper,
    private val moneyPrinter: MoneyFormatter,
    private val promoBannerParams: PromoBannerParams,
    private val phoneNumberValidator: PhoneValidator,
    private val emailValidator: EmailValidator,
    private val repository: RevolutPayRepository,
    private val countryInteractor: CountryProvider,
    private val bannerStateFactory: PromoStateFactory
) : BasePresenter<PromoWidgetContract.View>(), PromoWidgetContract.Presenter {

    /**
     * Starts with nothing loaded and the flow at Confirmation; restoreState may swap the whole
     * object, while other methods mutate its properties in place, so saveState hands back this
     * same instance.
     */
    private var domainState =
        PromoWidgetContract.DomainState(
            cashbackState = null,
            experienceEnrollment = null,
            phoneState = PromoWidgetContract.PhoneState.Empty,
            emailState = PromoWidgetContract.EmailState.Empty,
            sendingFlowState = PromoWidgetContract.SendingFlowState.Confirmation
        )

    override val cashbackState get() = domainState.cashbackState

    /**
     * Null unless prefillEmail or a restored state left a Valid email; the value goes into
     * CustomerDetails.email on submit.
     */
    private val emailAddress: String?
        get() = when (val emailInputState = domainState.emailState) {
            PromoWidgetContract.EmailState.Empty -> {
                null
            }
            is PromoWidgetContract.EmailState.Valid -> {
                emailInputState.email
            }
        }

    companion object {
        /**
         * These ids are matched against ClickData.id in onValidationResult; any other
         * id is ignored.
         */
        const val LEARN_MORE = "learn_more"
        const val TERMS_AND_CONDITIONS = "terms_and_conditions"
        const val PRIVACY_POLICY = "privacy_policy"
        const val DOWNLOAD_REVOLUT = "download_revolut"
        const val DOWNLOAD_REVOLUT_URL = "https://pay.example/get"
        private const val TERMS_URL = "https://www.pay.example/legal/checkout-terms/"
        private const val PRIVACY_URL = "https://www.pay.example/legal/checkout-privacy/"
    }

    override fun onViewReady() {
        // Opens PickerActivity with no extras as soon as the view reports ready.
        val destination = ExplicitActivityDestination(PickerActivity::class.java)
        val navigateCommand = ActivityNavigateCommand(destination)
        navigator.navigate(navigateCommand)
    }

    override fun restoreState(state: Parcelable) {
        // A Parcelable that is not a DomainState is ignored, leaving the current state as it was.
        if (state is PromoWidgetContract.DomainState) {
            domainState = state
        }
    }

    override fun onCountrySelected(countryPickerInfo: CountryInfo) {
        // A phone preset from the customer params takes priority, so a picked country is dropped
        // while the state is Preset.
        val presetNumberPresent = domainState.phoneState is PromoWidgetContract.PhoneState.Preset
        if (!presetNumberPresent) {
            domainState.phoneState = PromoWidgetContract.PhoneState.CountrySelected(countryPickerInfo)
        }
    }

    override fun onPhoneInputChanged(phoneInputData: PhoneInputData) {
        // Emptiness is judged on the raw number but validity on normalizedNumber; the result is
        // only pushed to the view and never stored in domainState.
        val inputState = if (phoneInputData.number.isEmpty()) {
            InputState.EMPTY
        } else {
            if (phoneNumberValidator.isValidPhone(phoneInputData.normalizedNumber)) {
                InputState.VALID
            } else {
                InputState.INVALID
            }
        }
        view?.setPhoneInputState(inputState)
    }

    override fun onValidationResult(data: ClickData) {
        when (data.id) {
            DOWNLOAD_REVOLUT -> {
                // Each link id maps to one fixed address, turned into a URI by uriParser before
                // the browser command is built.
                val destination = BrowserCommand(uriParser.parseUri(DOWNLOAD_REVOLUT_URL))
                navigator.navigate(destination)
            }
            TERMS_AND_CONDITIONS -> {
                val destination = BrowserCommand(uriParser.parseUri(TERMS_URL))
                navigator.navigate(destination)
            }
            PRIVACY_POLICY -> {
                val destination = BrowserCommand(uriParser.parseUri(PRIVACY_URL))
                navigator.navigate(destination)
            }
            LEARN_MORE -> {
                val learnMoreInfo = getLearnMoreInfo()
                // Without a loaded cashback offer getLearnMoreInfo returns null and the click does
                // nothing.
                if (learnMoreInfo != null) {
                    val cashbackBanner = ExplicitActivityDestination(
                        LearnMoreActivity::class.java
                    )
                    // Key under which the CashbackData travels with the activity command.
                    val extraCashbackData = "cashbackData"
                    val destination = ActivityNavigateCommand(cashbackBanner, extraCashbackData, learnMoreInfo)
                    navigator.navigate(destination)
                }
            }
        }
    }

    override fun getLearnMoreInfo(): LearnMoreActivity.CashbackData? {
        val cashbackState = domainState.cashbackState ?: return null
        // Only the first StepTransaction counts, and with none minTransactionString is null; for
        // steps [StepCreateAccount, StepTransaction] the result has the formatted minimum and
        // needsAccountCreation true.
        val txStep = cashbackState.steps.filterIsInstance<StepTransaction>().firstOrNull()
        val minTransactionAmount = txStep?.minAmount

        return LearnMoreActivity.CashbackData(
            cashRewardString = moneyPrinter.format(cashbackState.cashback),
            minTransactionString = minTransactionAmount?.let {
                moneyPrinter.format(it)
            },
            needsAccountCreation = cashbackState.steps.any {
                it is StepCreateAccount
            }
        )
    }

    override fun saveState(): Parcelable {
        return domainState
    }

    override fun onPhoneNumberSubmitted(phoneInputData: PhoneInputData) {
        // Both callbacks record the outcome in sendingFlowState before drawing, so a later attach
        // through renderSendingFlow reproduces the same screen.
        view?.showLoading()
        // The phone uses the normalized form, while the email is whatever sits in emailState
        // rather than anything typed.
        val customerDetails = CustomerDetails(
            phone = phoneInputData.normalizedNumber,
            email = emailAddress,
            fullName = promoBannerParams.customer?.name,
            locale = view?.locale,
            transactionDetails = TransactionDetails(
                id = promoBannerParams.transactionId,
                currency = promoBannerParams.currency,
                amount = promoBannerParams.paymentAmount
            )
        )
        repository.sendCustomerDetails(
            customerDetails = customerDetails,
            onSuccess = {
                domainState.sendingFlowState = PromoWidgetContract.SendingFlowState.Sent(phoneInputData)
                renderPromo(phoneInputData)
            },
            onError = {
                domainState.sendingFlowState = PromoWidgetContract.SendingFlowState.Error
                renderCashback()
                view?.showError()
            }
        )
    }

    override fun onAttached() {
        // These run on every attach: emailState is always rewritten, and a valid params phone
        // overwrites any restored phone state with Preset.
        prefillEmail()
        prefillPhone()
        // Enrollment and cashback load independently; renderCashback returns early until cashback
        // exists, so their order of arrival does not matter.
        if (domainState.experienceEnrollment == null) {
            loadExperienceEnrollment()
        }

        if (domainState.cashbackState == null) {
            loadCashback()
        } else {
            // With cashback already held, for example after restoreState, no request is made and
            // the stored flow state is redrawn directly.
            renderSendingFlow()
        }
    }

    override fun onDetached() {
        // Pending repository requests are cancelled whenever the view detaches.
        repository.cancelRequests()
    }

    private fun renderPromo(phoneInputData: PhoneInputData) {
        // With no view attached nothing is built; a later attach redraws from the Sent state via
        // renderSendingFlow.
        val currentView = view ?: return
        val emailState = domainState.emailState
        bannerStateFactory.createSuccessState(phoneInputData, emailState, view?.linkColor)
            .let(currentView::showTextState)
    }

    private fun loadExperienceEnrollment() {
        // Failures are ignored; the banner is then rendered without a reward.
        repository.fetchExperienceEnrollment(promoBannerParams.transactionId, {
            // Re-renders so the enrollment is reflected; this does nothing while cashback is still
            // missing.
            domainState.experienceEnrollment = it
            renderCashback()
        }, { })
    }

    private fun loadCashback() {
        repository.fetchCashbackOffer(promoBannerParams.currency, {
            domainState.cashbackState = it
            renderSendingFlow()
        }, {
            // A failed offer passes null text to the view and leaves cashbackState null, so the
            // next attach tries again.
            view?.showTextState(null)
        })
    }

    private fun renderSendingFlow() {
        // Sent shows the success banner; Error and Confirmation both set up the phone country
        // first, and Error also shows an error.
        when (val sendingFlowState = domainState.sendingFlowState) {
            is PromoWidgetContract.SendingFlowState.Sent -> renderPromo(sendingFlowState.phoneInputData)
            is PromoWidgetContract.SendingFlowState.Error -> {
                prefillCountry()
                view?.showError()
                renderCashback()
            }
            is PromoWidgetContract.SendingFlowState.Confirmation -> {
                prefillCountry()
                renderCashback()
            }
        }
    }

    private fun prefillEmail() {
        val email = promoBannerParams.customer?.email
        domainState.emailState = when {
            // The !! holds because a valid result implies the email is non-null.
            emailValidator.isValidEmail(email) -> PromoWidgetContract.EmailState.Valid(email!!)
            else -> PromoWidgetContract.EmailState.Empty
        }
    }

    private fun prefillCountry() {
        when (val phoneState = domainState.phoneState) {
            is PromoWidgetContract.PhoneState.Empty -> {
                // Without a view the state stays Empty and is resolved on a later render.
                val currentView = view ?: return
                // The params country wins, otherwise the view's locale country; storing the result
                // lets later renders skip the lookup.
                val countryCode = promoBannerParams.customer?.country
                    ?: currentView.localeCountryCode
                val selectedCountry = countryInteractor.findCountry(countryCode)
                domainState.phoneState = PromoWidgetContract.PhoneState.CountrySelected(selectedCountry)
                view?.showCountryInfo(selectedCountry)
            }
            is PromoWidgetContract.PhoneState.CountrySelected -> view?.showCountryInfo(phoneState.countryInfo)
            is PromoWidgetContract.PhoneState.Preset -> view?.setPhoneNumberEntered(phoneState.phone)
        }
    }

    private fun prefillPhone() {
        // A missing phone is validated as an empty string; only a valid one becomes Preset, which
        // then blocks country picks.
        val phoneNumber = promoBannerParams.customer?.phone ?: ""
        if (phoneNumberValidator.isValidPhone(phoneNumber)) {
            domainState.phoneState = PromoWidgetContract.PhoneState.Preset(phoneNumber)
        }
    }

    private fun renderCashback() {
        // Three guards: no cashback yet, the flow already Sent so the success banner stays, or no
        // view.
        val state = domainState.cashbackState ?: return
        if (domainState.sendingFlowState is PromoWidgetContract.SendingFlowState.Sent) return
        val currentView = view ?: return
        bannerStateFactory.createState(
            emailState = domainState.emailState,
            phoneState = domainState.phoneState,
            linkColor = view?.linkColor,
            experienceEnrollment = domainState.experienceEnrollment,
            rewardString = moneyPrinter.format(state.cashback)
        ).let(currentView::showTextState)
    }

}
