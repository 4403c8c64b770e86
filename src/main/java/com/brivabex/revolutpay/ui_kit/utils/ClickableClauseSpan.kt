/*
 * A span that makes a clause tappable and draws it like a link. A tap passes the Click style's id
 * and parcel to the shared callback.
 */
package com.brivabex.revolutpay.ui_kit.utils

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.brivabex.revolutpay.ui_kit.model.Click
import com.brivabex.revolutpay.ui_kit.model.TextStyle
import com.brivabex.revolutpay.ui_kit.params.UiDefaults

class ClickableClauseSpan(
    private val onClick: ((ClickData) -> Unit)?,
    private val style: TextStyle
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The style is cast to Click, which ClauseTextFormatter guarantees. A null callback makes
        // the tap do nothing.
        onClick?.invoke(ClickData((style as Click).id, (style as Click).parcel))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // When the Click style has no color, the UiDefaults link color is used.
        ds.color = (style as Click).color ?: Color.parseColor(UiDefaults.linkColor)
        ds.isUnderlineText = (style as Click).isLinkUnderlined
    }
}
