/*
 * Chooses a displayer for each ImageModel subtype and draws the image into the ImageView; a null
 * model clears the drawable.
 */
package com.brivabex.revolutpay.ui_kit.ext

import android.widget.ImageView
import com.brivabex.revolutpay.ui_kit.displayer.CircleTextDisplayer
import com.brivabex.revolutpay.ui_kit.displayer.CountryFlagDisplayer
import com.brivabex.revolutpay.ui_kit.displayer.ResourceIconDisplayer
import com.brivabex.revolutpay.ui_kit.model.CountryImage
import com.brivabex.revolutpay.ui_kit.model.ImageModel
import com.brivabex.revolutpay.ui_kit.model.ResourceImage
import com.brivabex.revolutpay.ui_kit.model.TextImage

internal fun ImageView.displayImage(image: ImageModel?) {
    when (image) {
        is ResourceImage -> ResourceIconDisplayer(image).display(this)
        is TextImage -> CircleTextDisplayer(image).display(this)
        is CountryImage -> CountryFlagDisplayer(image).display(this)
        null -> this.setImageDrawable(null)
    }
}

internal fun ImageView.displayImageAndVisibility(image: ImageModel?) {
    // setVisible is given whether an image is present before drawing, so a null model also clears
    // the view.
    setVisible(image != null)
    this.displayImage(image)
}
