/*
 * Text fragment from a string resource, with arguments (empty by default) and a style.
 */
package com.brivabex.revolutpay.ui_kit.model

import androidx.annotation.StringRes

data class TextLocalisedClause(
    @StringRes val stringId: Int,
    val args: List<Any> = emptyList(),
    val style: TextStyle = DefaultStyle,
) : TextContent
