/*
 * Builds the banner states the promo widget shows, before and after a phone number is confirmed.
 * createState asks PromoTextFactory for the text set of the enrollment variant. It picks one of
 * that set's four descriptions from whether the email is valid and the phone is preset, then adds
 * a fixed footer with terms and privacy links. createSuccessState builds the success banner from
 * the entered phone number and, when valid, the email. Every clickable clause carries the given
 * link colour and a string id that a click handler can match on.
 */
package com.brivabex.revolutpay.ui.promo_widget.internal

import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.api.ExperienceEnrollment
import com.brivabex.revolutpay.ui.promo_widget.PromoWidgetContract
import com.brivabex.revolutpay.ui_kit.model.Click
import com.brivabex.revolutpay.ui_kit.model.TextLocalisedClause
import com.brivabex.revolutpay.ui_kit.params.PhoneInputData

internal class PromoStateFactory(
    private val abPromoBannerTestStateFactory: PromoTextFactory,
) {

    fun createState(
        emailState: PromoWidgetContract.EmailState,
        phoneState: PromoWidgetContract.PhoneState,
        linkColor: Int?,
        experienceEnrollment: ExperienceEnrollment?,
        rewardString: String
    ): PromoState {
        // Only the Valid email state and the Preset phone state count; any other state is treated
        // as absent.
        val hasEmail: Boolean = emailState is PromoWidgetContract.EmailState.Valid
        val hasPhone: Boolean = phoneState is PromoWidgetContract.PhoneState.Preset

        val content = abPromoBannerTestStateFactory.createText(
            experienceEnrollment,
            rewardString,
            Click(
                id = "learn_more",
                color = linkColor
            )
        )

        // The two flags give four cases; for example, a preset phone without a valid email yields
        // phoneEnteredDescription, and neither yields enterPhoneDescription.
        val description = when {
            hasPhone && hasEmail -> content.phoneEnteredHasEmailDescription
            hasPhone -> content.phoneEnteredDescription
            hasEmail -> content.enterPhoneHasEmailDescription
            else -> content.enterPhoneDescription
        }

        return ConfirmationBannerComponentsState(
            titleClause = content.title,
            descriptionClause = description,
            footerClause = TextLocalisedClause(
                R.string.revolut_upsell_widget_footer_text,
                listOf(
                    TextLocalisedClause(
                        R.string.revolut_upsell_widget_terms_of_use,
                        style = Click(
                            id = "terms_and_conditions",
                            color = linkColor
                        )
                    ),
                    TextLocalisedClause(
                        R.string.revolut_upsell_widget_privacy_policy,
                        style = Click(
                            id = "privacy_policy",
                            color = linkColor
                        )
                    )
                )
            )
        )
    }

    fun createSuccessState(
        phoneInputData: PhoneInputData,
        emailState: PromoWidgetContract.EmailState,
        linkColor: Int?
    ): PromoState {

        val title = TextLocalisedClause(
            R.string.revolut_pay_upsell_cell_success_title
        )

        // The when is used as an expression, so it must cover every EmailState; a new subclass
        // will not compile here until it is handled.
        val description = when (emailState) {
            is PromoWidgetContract.EmailState.Valid ->
                TextLocalisedClause(
                    R.string.revolut_pay_upsell_cell_success_description_phone_email,
                    listOf(phoneInputData.displayNumber, emailState.email)
                )

            is PromoWidgetContract.EmailState.Empty ->
                TextLocalisedClause(
                    R.string.revolut_pay_upsell_cell_success_description_phone,
                    listOf(phoneInputData.displayNumber)
                )
        }

        val footer = TextLocalisedClause(
            R.string.revolut_pay_upsell_cell_success_download_revolut,
            style = Click(
                id = "download_revolut",
                color = linkColor
            )
        )

        return SuccessBannerComponentsState(title, description, footer)
    }
}
