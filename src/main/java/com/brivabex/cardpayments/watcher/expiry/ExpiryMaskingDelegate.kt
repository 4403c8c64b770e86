/*
 * Adapts the shared masking watcher to the input-field delegate contract for MM/YY expiry entry.
 * The field gets a numeric keyboard limited to digits and the slash, with no caret locking and no
 * hint override. The current text and caret position are read from the watcher's state.
 */
package com.brivabex.cardpayments.watcher.expiry

import android.text.InputType
import android.text.method.DigitsKeyListener
import com.brivabex.cardpayments.ui.inputtext.InputTextDelegate
import com.brivabex.cardpayments.watcher.MaskingTextWatcher
import com.brivabex.cardpayments.watcher.TextFormatter

/**
 * Delegate that is used for providing functionality for the format MM/YY
 */
class ExpiryMaskingDelegate(
    afterTextChangedListener: (String) -> Unit,
    formatter: TextFormatter
) : MaskingTextWatcher(
    afterTextChangedListener,
    formatter
), InputTextDelegate {

    private val digitsKeyListener: DigitsKeyListener = DigitsKeyListener.getInstance("0123456789/")

    override fun getKeyListener(): DigitsKeyListener = digitsKeyListener

    override fun needCaretLocking(): Boolean = false

    override fun getOverwrittenHint(): String? = null

    override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER

    /**
     * This is empty, and the caret position is 0, until the first afterTextChanged runs.
     */
    override fun textAfterChange() = afterText

    override fun getCurrentCaretPosition() = caretPosition

    override fun unbind() {}
}
