/*
 * Contract for any item that exposes its image as a plain string.
 */
package com.brivabex.revolutpay.ui_kit.model

interface LabelledItem {
    val image: String
}
