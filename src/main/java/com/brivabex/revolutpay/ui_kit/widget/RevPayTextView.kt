/*
 * A text view whose setClause passes the content and optional click callback to the shared
 * extension, then sets LinkMovementMethod so clickable spans respond to taps.
 */
package com.brivabex.revolutpay.ui_kit.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.brivabex.revolutpay.ui_kit.ext.setClause as setTextContent
import com.brivabex.revolutpay.ui_kit.model.TextContent
import com.brivabex.revolutpay.ui_kit.utils.ClickData

class RevPayTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun setClause(clause: TextContent?, onClick: ((ClickData) -> Unit)? = null) {
        setTextContent(clause, onClick)
        movementMethod = LinkMovementMethod.getInstance()
    }

}
