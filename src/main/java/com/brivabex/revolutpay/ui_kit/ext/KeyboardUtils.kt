/*
 * Stateless keyboard helpers that get the input method manager from the view's context and do
 * nothing when it is unavailable.
 */
package com.brivabex.revolutpay.ui_kit.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Opens and closes the soft keyboard through the input method manager.
 */
internal object KeyboardUtils {

    fun hideKeyboard(view: View) {
        // Hiding goes through the window token, so a view not attached to a window has no token
        // and nothing is hidden.
        inputMethodManager(view)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The field should have focus first, or the keyboard has nothing to type into.
     */
    fun showKeyboard(editText: EditText) {
        inputMethodManager(editText)?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputMethodManager(view: View): InputMethodManager? =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
