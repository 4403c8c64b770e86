/*
 * A list-row view with a title, a subtitle, a main image and a badge image, inflated from its own
 * layout. It uses the theme's selectable background so taps show feedback. Its setters are
 * internal, so only this module fills it. Each setter forwards one ImageModel or TextContent to an
 * extension that renders it into a single child.
 */
package com.brivabex.revolutpay.ui_kit.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.ext.dpToPx
import com.brivabex.revolutpay.ui_kit.ext.displayImage
import com.brivabex.revolutpay.ui_kit.ext.displayImageAndVisibility
import com.brivabex.revolutpay.ui_kit.ext.setClause
import com.brivabex.revolutpay.ui_kit.model.ImageModel
import com.brivabex.revolutpay.ui_kit.model.TextContent

class RowWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val titleText: AppCompatTextView
    private val subtitleText: AppCompatTextView
    private val mainImage: AppCompatImageView
    private val badgeImage: AppCompatImageView

    init {
        inflate(context, R.layout.internal_row_widget, this)
        titleText = findViewById(R.id.internal_row_widget_title_text)
        subtitleText = findViewById(R.id.internal_row_widget_subtitle_text)
        mainImage = findViewById(R.id.internal_row_widget_main_image)
        badgeImage = findViewById(R.id.internal_row_widget_badge_image)
        setSelectableBackground()
    }

    private fun setSelectableBackground() {
        val outValue = TypedValue()
        // With resolveRefs true, outValue.resourceId holds the drawable's resource id, which is
        // what setBackgroundResource takes.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
    }

    /**
     * Unlike the main image, the badge accepts a null model and goes through
     * displayImageAndVisibility.
     */
    internal fun setBadgeImage(image: ImageModel?) {
        badgeImage.displayImageAndVisibility(image)
    }

    /**
     * The size is treated as dp and converted once by dpToPx. The same pixel value goes to both
     * width and height, so the image stays square.
     */
    internal fun setImageSize(size: Int) {
        val params = mainImage.layoutParams as LayoutParams
        val sizePx = context.dpToPx(size.toFloat())
        params.width = sizePx
        params.height = sizePx
        // Assigning layoutParams again makes the view request a new layout, so the changed size
        // takes effect.
        mainImage.layoutParams = params
    }

    internal fun setMainImage(image: ImageModel) {
        mainImage.displayImage(image)
    }

    internal fun setSubtitle(clause: TextContent?) {
        subtitleText.setClause(clause)
    }

    internal fun setTitle(clause: TextContent?) {
        titleText.setClause(clause)
    }
}
