/*
 * Shows a drawable resource in an ImageView, tints it when needed and starts it if it is animated.
 * createDrawable loads the resource through AppCompatResources. When the model carries any colour,
 * the drawable is tinted with a theme attribute first, then a colour resource, then the raw colour
 * value. A model that is not a ResourceImage leaves the view unchanged.
 */
package com.brivabex.revolutpay.ui_kit.displayer

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.brivabex.revolutpay.ui_kit.ext.getThemeColor
import com.brivabex.revolutpay.ui_kit.model.ImageModel
import com.brivabex.revolutpay.ui_kit.model.ResourceImage

internal class ResourceIconDisplayer(private val image: ImageModel) {

    private fun createDrawable(image: ResourceImage, context: Context): Drawable? {
        val drawableRes = image.drawableRes
        var iconDrawable = AppCompatResources.getDrawable(context, drawableRes)
        val colorRes = image.colorRes
        val colorAttr = image.colorAttr

        // it verifies that there is colorful arg
        val anyColorNotNull = (colorRes ?: image.color ?: colorAttr) != null

        if (anyColorNotNull) {

            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource; a null drawable stays null and no tint is
            // applied.
            val colorFilterWrapper = iconDrawable
                ?.mutate()
                ?.let {
                    val tintColor = when {
                        colorAttr != null -> context.getThemeColor(colorAttr)
                        colorRes != null -> ContextCompat.getColor(context, colorRes)
                        // image.colorValue != null
                        else -> requireNotNull(image.color).toInt()
                    }
                    it.setTint(tintColor)
                    it
                }
            iconDrawable = colorFilterWrapper
        }

        // run animation if needed
        (iconDrawable as? AnimatedVectorDrawable)?.start()

        return iconDrawable
    }

    fun display(imageView: ImageView) {
        (image as? ResourceImage)?.let {
            val context = imageView.context
            imageView.setImageDrawable(createDrawable(it, context))
        }
    }
}
