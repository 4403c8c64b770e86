/*
 * A navigation bar view that inflates its layout into itself and then finds a back-arrow image and
 * a title text view in it. Both constructors run the same setup, so the two lateinit fields are
 * set before any public method can reach them.
 */
package com.brivabex.revolutpay.ui_kit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.model.TextContent
import com.brivabex.revolutpay.ui_kit.utils.ClickData

class NavBar : ConstraintLayout {

    private lateinit var title: RevPayTextView
    private lateinit var goBackButton: ImageView

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    fun setOnBackClickListener(clickListener: OnClickListener) {
        goBackButton.setOnClickListener(clickListener)
    }

    fun setClause(clause: TextContent, onClick: ((ClickData) -> Unit)? = null) {
        title.setClause(clause, onClick)
    }

    private fun initViews(context: Context) {
        // Passing this as the root attaches the layout's children to this bar, which is why
        // findViewById on this finds them on the next lines.
        inflate(context, R.layout.internal_revolut_pay_navbar, this)
        goBackButton = findViewById(R.id.internalRevolutPay_navbarBackArrow)
        title = findViewById(R.id.internalRevolutPay_navbarTitle)
    }
}
