/*
 * Switches a view between VISIBLE and GONE from a boolean.
 */
package com.brivabex.revolutpay.ui_kit.ext

import android.view.View

/**
 * GONE, not INVISIBLE, when hidden, so the view takes no space.
 */
internal fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
