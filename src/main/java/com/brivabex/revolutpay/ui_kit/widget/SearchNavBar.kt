/*
 * A search bar with a text field, a search icon and a navigation icon, inflated from its own
 * layout. Tapping the search icon focuses the field and opens the keyboard. Every change to the
 * field's text, whether typed or set in code, is sent as the full string to the listener from
 * setSearchInputListener. Changes are dropped while no listener is set. What the navigation icon
 * does is left to the caller through setOnNavigationClick.
 */
package com.brivabex.revolutpay.ui_kit.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.ext.KeyboardUtils

class SearchNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val searchEditText: EditText
    private val searchIcon: View
    private val navigationIcon: View
    private var searchInputListener: ((String) -> Unit)? = null

    init {
        inflate(context, R.layout.internal_search_nav_bar, this)
        searchEditText = findViewById(R.id.internal_search_nav_bar_edittext)
        searchIcon = findViewById(R.id.internal_search_nav_bar_search_icon)
        navigationIcon = findViewById(R.id.internal_search_nav_bar_navigation_icon)
        searchIcon.setOnClickListener {
            // Focus is requested first so the keyboard that opens next is attached to this field.
            searchEditText.requestFocus()
            KeyboardUtils.showKeyboard(searchEditText)
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // This fires on each edit with the whole current text, so the listener always gets the
            // complete query rather than only the changed part.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchInputListener?.invoke(s.toString())
            }
        })
    }

    fun setOnNavigationClick(onClick: OnClickListener) {
        navigationIcon.setOnClickListener(onClick)
    }

    fun setSearchInputListener(listener: (String) -> Unit) {
        searchInputListener = listener
    }
}
