/*
 * Reads all the bytes behind a content Uri and returns them as Base64 text, which Base64.DEFAULT
 * breaks into lines.
 */
package com.fenraro.myseaapp.util;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Base64Utils {

    public static String convertImageToBase64(Context context, Uri imageUri) {
        InputStream inputStream;
        try {
            inputStream = context.getContentResolver().openInputStream(imageUri);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4];
            int n = 0;
            // Reads in 4-byte chunks until read returns -1; any exception, such as a Uri that
            // cannot be opened, is caught and the method returns null.
            while (-1 != (n = inputStream.read(buffer))) {
                output.write(buffer, 0, n);
            }
            output.flush();
            byte[] base64Image = output.toByteArray();
            inputStream.close();
            return Base64.encodeToString(base64Image, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
