/*
 * Parcelable singleton style that TextClause and TextLocalisedClause use when no style is given.
 */
package com.brivabex.revolutpay.ui_kit.model

import kotlinx.parcelize.Parcelize

@Parcelize
object DefaultStyle : TextStyle()
