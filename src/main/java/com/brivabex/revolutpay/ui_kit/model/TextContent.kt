/*
 * Sealed root for text fragments: literal TextClause and string-resource TextLocalisedClause
 * variants.
 */
package com.brivabex.revolutpay.ui_kit.model

sealed interface TextContent
