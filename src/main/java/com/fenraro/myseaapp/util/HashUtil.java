/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters, or an empty
 * string if MD5 is unavailable.
 */
package com.fenraro.myseaapp.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    public static String md5(String text) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");

            md.update(text.getBytes());

            byte byteData[] = md.digest();

            //convert the byte to hex format
            StringBuilder sb = new StringBuilder();
            for (byte aByteData : byteData) {
                // Masking with 0xff stops sign extension: byte -1 would give ffffffff, but gives
                // ff.
                String hexString = Integer.toHexString(0xff & aByteData);
                // Pads single digits, so byte 10 yields 0a.
                while (hexString.length() < 2)
                    hexString = "0" + hexString;
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

}
