/*
 * Declares the sealed root type for the promo widget's banner states.
 */
package com.brivabex.revolutpay.ui.promo_widget.internal

sealed class PromoState
