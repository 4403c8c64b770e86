/*
 * Loads a country flag into an ImageView with Glide, building the URL from the assets base address
 * and the country code. While the download runs, and if it fails, the view shows a grey circle
 * with the country code as text. The placeholder's text and image sizes are raw numbers, not dp;
 * CircleTextDrawable scales text to its drawn bounds, so only their ratio matters: text is 16/40
 * of the circle's diameter.
 */
package com.brivabex.revolutpay.ui_kit.displayer

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.factory.ServerUrls
import com.brivabex.revolutpay.ui_kit.drawable.CircleTextDrawable
import com.brivabex.revolutpay.ui_kit.ext.getResourceColor
import com.brivabex.revolutpay.ui_kit.model.CountryImage

internal class CountryFlagDisplayer(private val image: CountryImage) {

    private fun createPlaceholder(context: Context, countryCodeValue: String): CircleTextDrawable {
        val textColor = context.getResourceColor(R.color.internalRevolutPayUiKit_foreground)
        val placeholder = CircleTextDrawable(countryCodeValue, textColor, TEXT_SIZE, IMAGE_SIZE)
        placeholder.setFillColor(context.getResourceColor(CORRECT_GREY))
        return placeholder
    }

    fun display(imageView: ImageView) {
        // For code "FR", the path assets/flags/FR.webp is appended to the assets base URL.
        val imageUrl = ServerUrls.assetsUrl() + String.format(FLAG_PATH_TEMPLATE, image.countryCode)
        val context = imageView.context
        val placeholder = createPlaceholder(context, image.countryCode)

        Glide
            .with(imageView)
            .load(imageUrl)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }

    companion object {

        private const val FLAG_PATH_TEMPLATE = "assets/flags/%s.webp"
        private const val TEXT_SIZE = 16F
        private const val IMAGE_SIZE = 40
        private val CORRECT_GREY = R.color.internalRevolutPayUiKit_greyTone20
    }
}
