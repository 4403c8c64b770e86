/*
 * Chooses the promo wording set from the user's experience enrollment. VERSION_A yields RewardText
 * with a plain link clause. VERSION_B yields RewardLinkText with that plain link plus a highlight
 * clause that embeds the reward string. Null or NOT_ENROLLED fall back to LinkText with only the
 * highlight clause. Every link clause uses the style passed in.
 */
package com.brivabex.revolutpay.ui.promo_widget.internal

import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.api.ExperienceEnrollment
import com.brivabex.revolutpay.ui_kit.model.TextLocalisedClause
import com.brivabex.revolutpay.ui_kit.model.TextStyle

internal class PromoTextFactory() {

    fun createText(
        experienceEnrollment: ExperienceEnrollment?,
        rewardString: String,
        linkStyle: TextStyle
    ): PromoTextSet {
        // Listing null alongside NOT_ENROLLED keeps the when exhaustive, so a missing enrollment
        // gets the default wording instead of failing.
        return when (experienceEnrollment) {
            ExperienceEnrollment.VERSION_A -> {
                PromoTextSet.RewardText(
                    rewardString,
                    TextLocalisedClause(
                        R.string.revolut_upsell_widget_enter_phone_description_alternative_link,
                        style = linkStyle
                    )
                )
            }

            ExperienceEnrollment.VERSION_B -> {
                PromoTextSet.RewardLinkText(
                    rewardString,
                    TextLocalisedClause(
                        R.string.revolut_upsell_widget_enter_phone_description_alternative_link,
                        style = linkStyle
                    ),
                    TextLocalisedClause(
                        R.string.revolut_upsell_widget_description_highlight,
                        listOf(rewardString),
                        style = linkStyle
                    )
                )
            }

            null, ExperienceEnrollment.NOT_ENROLLED -> {
                PromoTextSet.LinkText(
                    TextLocalisedClause(
                        R.string.revolut_upsell_widget_description_highlight,
                        listOf(rewardString),
                        style = linkStyle
                    )
                )
            }
        }
    }
}
