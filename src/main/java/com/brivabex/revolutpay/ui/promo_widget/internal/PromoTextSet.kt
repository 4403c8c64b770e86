/*
 * Defines the wording variants of the promo banner as fixed sets of one title and four
 * descriptions, one description per combination of phone entered and email known. Each subclass
 * fills the five slots with its own string resources, wrapping the supplied link and reward values
 * as format arguments. PromoStateFactory reads the slots by name, but subclasses pass them by
 * position, so each subclass's argument order must match the parameter order here.
 */
package com.brivabex.revolutpay.ui.promo_widget.internal

import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.model.TextContent
import com.brivabex.revolutpay.ui_kit.model.TextLocalisedClause

internal sealed class PromoTextSet(
    val title: TextContent,
    val enterPhoneDescription: TextContent,
    val enterPhoneHasEmailDescription: TextContent,
    val phoneEnteredDescription: TextContent,
    val phoneEnteredHasEmailDescription: TextContent
) {
    /**
     * Default wording: the title takes no arguments and every description takes only the link
     * clause.
     */
    internal class LinkText(link: TextContent) : PromoTextSet(
        TextLocalisedClause(R.string.revolut_upsell_widget_banner_title),
        TextLocalisedClause(R.string.revolut_upsell_widget_enter_phone_description, listOf(link)),
        TextLocalisedClause(
            R.string.revolut_upsell_widget_enter_phone_description_has_email,
            listOf(link)
        ),
        TextLocalisedClause(R.string.revolut_upsell_widget_phone_entered_description, listOf(link)),
        TextLocalisedClause(
            R.string.revolut_upsell_widget_phone_entered_description_has_email,
            listOf(link)
        )
    )

    /**
     * The title embeds the reward string, while the descriptions take only the link.
     */
    internal class RewardText(rewardString: String, link: TextContent) : PromoTextSet(
        TextLocalisedClause(
            R.string.revolut_upsell_widget_banner_title_alternative,
            listOf(rewardString)
        ),
        TextLocalisedClause(
            R.string.revolut_upsell_widget_enter_phone_description_alternative,
            listOf(link)
        ),
        TextLocalisedClause(
            R.string.revolut_upsell_widget_enter_phone_description_has_email_alternative,
            listOf(link)
        ),
        TextLocalisedClause(
            R.string.revolut_upsell_widget_phone_entered_description_alternative,
            listOf(link)
        ),
        TextLocalisedClause(
            R.string.revolut_upsell_widget_phone_entered_description_has_email_alternative,
            listOf(link)
        )
    )

    /**
     * Descriptions before phone entry take the reward first and the plain link second. After
     * entry, the highlight link comes first and the reward second, so the string placeholders must
     * follow that order.
     */
    internal class RewardLinkText(
        rewardString: String,
        link: TextContent,
        linkPhoneEntered: TextContent
    ) : PromoTextSet(
        TextLocalisedClause(
            R.string.revolut_upsell_widget_banner_title_alternative_two,
            listOf(rewardString)
        ),
        TextLocalisedClause(
            R.string.revolut_upsell_widget_enter_phone_description_alternative_two,
            listOf(rewardString, link)
        ),
        TextLocalisedClause(
            R.string.revolut_upsell_widget_enter_phone_description_has_email_alternative_two,
            listOf(rewardString, link)
        ),
        TextLocalisedClause(
            R.string.revolut_upsell_widget_phone_entered_description_alternative_two,
            listOf(linkPhoneEntered, rewardString)
        ),
        TextLocalisedClause(
            R.string.revolut_upsell_widget_phone_entered_description_has_email_alternative_two,
            listOf(linkPhoneEntered, rewardString)
        )
    )
}
