/*
 * Hashes a string with MD5 and returns the digest as lowercase hexadecimal text.
 */
package com.zenlalia.classes.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

public final class HashUtils {

    private static final String TAG = "HashUtils";

    private HashUtils() {
        /* Cannot be instantiated */
    }

    /**
     * Encodes text with the platform default charset, so results match across devices only when
     * their default charsets encode the text alike; a null text throws. Returns 32 hex characters,
     * or null only if MD5 is unavailable.
     */
    public static String generateMD5(String text) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(text.getBytes(Charset.defaultCharset()));
            byte messageDigest[] = digest.digest();

            // Create Hex String
            String hexStringFormatted = "";

            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0 to 255, so -1 becomes ff; single
                // digits are padded, so 10 becomes 0a.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexStringFormatted += h;
            }


            return hexStringFormatted;
        } catch (NoSuchAlgorithmException e) {
            Timber.e(e);
        }
        return null;
    }
}
