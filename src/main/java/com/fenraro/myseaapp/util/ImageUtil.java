/*
 * Turns a Bitmap into Base64 text of its JPEG bytes in one in-memory step.
 */
package com.fenraro.myseaapp.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class ImageUtil {

    /**
     * Compresses the bitmap as JPEG and returns it Base64 encoded, the form picture uploads take
     * (see Base64Utils for pictures read from a URI).
     */
    public static String convert(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 90 of 100; any alpha channel is dropped, since JPEG has none.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        // Base64.DEFAULT breaks the text into lines with newline characters.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }
}
