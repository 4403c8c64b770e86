/*
 * Groups the title, info and download-Revolut text pieces as one PromoState variant.
 */
package com.brivabex.revolutpay.ui.promo_widget.internal

import com.brivabex.revolutpay.ui_kit.model.TextContent

internal data class SuccessBannerComponentsState(
    val titleClause: TextContent,
    val infoClause: TextContent,
    val downloadRevolutClause: TextContent
) : PromoState()
