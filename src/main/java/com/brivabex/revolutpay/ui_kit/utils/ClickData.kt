/*
 * The payload passed to click callbacks: the id of the tapped clause and the optional parcel taken
 * from its Click style.
 */
package com.brivabex.revolutpay.ui_kit.utils

data class ClickData (
    val id: String,
    val parcel: Any? = null
)
