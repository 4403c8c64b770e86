/*
 * Calls setVisible with whether a clause is given, and hands the clause, the view and the optional
 * click callback to ClauseTextFormatter; with a null clause the text is left as it was.
 */
package com.brivabex.revolutpay.ui_kit.ext

import android.widget.TextView
import com.brivabex.revolutpay.ui_kit.model.TextContent
import com.brivabex.revolutpay.ui_kit.utils.ClauseTextFormatter
import com.brivabex.revolutpay.ui_kit.utils.ClickData

internal fun TextView.setClause(
    clause: TextContent?,
    onClick: ((ClickData) -> Unit)? = null
) {
    setVisible(clause != null)

    clause?.let {
        val clauseFormatter = ClauseTextFormatter(context)
        clauseFormatter.setClause(it, this, onClick)
    }
}
