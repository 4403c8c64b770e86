/*
 * Literal text fragment paired with a style, which is DefaultStyle unless given.
 */
package com.brivabex.revolutpay.ui_kit.model

data class TextClause(
    val text: String,
    val style: TextStyle = DefaultStyle,
) : TextContent
