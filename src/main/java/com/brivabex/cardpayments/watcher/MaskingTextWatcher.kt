/*
 * Reformats an edit field's content on each change by running it through the injected
 * TextFormatter. onTextChanged records where the edit started, and afterTextChanged then rewrites
 * the Editable in place, reports the formatted string to the listener and keeps it in afterText
 * for subclasses to expose.
 */
package com.brivabex.cardpayments.watcher

import android.text.Editable
import android.text.TextWatcher

/**
 * Superclass which can be used to implement input masks: patterns which stylize the user input.
 */
open class MaskingTextWatcher(
    private val afterTextChangedListener: (String) -> Unit,
    private val formatter: TextFormatter
) : TextWatcher {
    internal var caretPosition = 0
    internal var afterText = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        caretPosition = start
    }

    override fun afterTextChanged(text: Editable?) {
        val textBeforeFormatting = text?.toString() ?: ""
        val formattedText = formatter.formatText(textBeforeFormatting)
        // Replacing only when the text actually changed stops the loop, since replace fires this
        // watcher again and the second pass then finds nothing to change.
        if (textBeforeFormatting != formattedText && text != null) {
            text.replace(0, textBeforeFormatting.length, formattedText)
        }

        afterTextChangedListener(formattedText)

        afterText = formattedText
    }
}
