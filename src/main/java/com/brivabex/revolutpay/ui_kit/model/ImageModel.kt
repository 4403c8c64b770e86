/*
 * Sealed root of image variants, including CountryImage, ResourceImage and TextImage, for
 * exhaustive matching.
 */
package com.brivabex.revolutpay.ui_kit.model

sealed interface ImageModel
