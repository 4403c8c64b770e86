/*
 * Renders a TextImage into an ImageView as a filled, bordered circle with bold centred text:
 * createDrawable converts the model's dp sizes to pixels and configures a CircleTextDrawable, and
 * display hands that drawable to the view; a model of any other type leaves the view unchanged.
 */
package com.brivabex.revolutpay.ui_kit.displayer

import android.content.Context
import android.widget.ImageView
import com.brivabex.revolutpay.ui_kit.drawable.CircleTextDrawable
import com.brivabex.revolutpay.ui_kit.ext.dpToPx
import com.brivabex.revolutpay.ui_kit.model.ImageModel
import com.brivabex.revolutpay.ui_kit.model.TextImage

internal class CircleTextDisplayer(private val image: ImageModel) {

    private fun createDrawable(image: TextImage, context: Context): CircleTextDrawable {
        val textSize = context.dpToPx(image.textSize.toFloat()).toFloat()
        val size = context.dpToPx(image.imageSize.toFloat())
        val drawable = CircleTextDrawable(image.text, image.textColor, textSize, size)
        drawable.setFillColor(image.backgroundColor)
        drawable.setBold(true)
        // With the default width, the border is drawn at 5% of the drawn diameter.
        drawable.setStroke(image.borderColor)
        return drawable
    }

    fun display(imageView: ImageView) {
        (image as? TextImage)?.let {
            val context = imageView.context
            imageView.setImageDrawable(createDrawable(it, context))
        }
    }
}
