/*
 * Adapts the shared masking watcher to the input-field delegate contract for card number entry.
 * The field gets a numeric keyboard with no caret locking and no hint override. The current text
 * and caret position come straight from the state the watcher keeps after each edit.
 */
package com.brivabex.cardpayments.watcher.pan

import android.text.InputType
import android.text.method.DigitsKeyListener
import com.brivabex.cardpayments.ui.inputtext.InputTextDelegate
import com.brivabex.cardpayments.watcher.MaskingTextWatcher
import com.brivabex.cardpayments.watcher.TextFormatter

/**
 * Delegate that is used for providing functionality for Pan format
 */
class PanMaskingDelegate(
    afterTextChangedListener: (String) -> Unit,
    formatter: TextFormatter
) : MaskingTextWatcher(
    afterTextChangedListener,
    formatter
), InputTextDelegate {

    override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER

    /**
     * The space is accepted alongside digits so that grouped numbers such as "1234 5678" can be
     * typed or pasted as shown.
     */
    private val digitsKeyListener: DigitsKeyListener = DigitsKeyListener.getInstance("1234567890 ")

    override fun getKeyListener(): DigitsKeyListener = digitsKeyListener

    override fun needCaretLocking(): Boolean = false

    override fun unbind() {}

    override fun textAfterChange(): String = afterText

    override fun getCurrentCaretPosition(): Int = caretPosition

    override fun getOverwrittenHint(): String? = null
}
