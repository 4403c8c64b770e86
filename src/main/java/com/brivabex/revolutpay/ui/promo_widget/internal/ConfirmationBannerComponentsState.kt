/*
 * Carries the title, description and footer text content for the confirmation banner state.
 */
package com.brivabex.revolutpay.ui.promo_widget.internal

import com.brivabex.revolutpay.ui_kit.model.TextContent

internal data class ConfirmationBannerComponentsState(
    val titleClause: TextContent,
    val descriptionClause: TextContent,
    val footerClause: TextContent,
) : PromoState()
