/*
 * Hands the text to EncryptUtils.encryptMD5ToString and returns that string as it is; nothing is
 * added or kept here.
 */
package com.eldero.android.complat.utils;

import com.eldero.android.complat.EncryptUtils;

/**
 * The token hash of the upload and voice requests (MD5, upper-case hex).
 */
public class HashUtils {

    private HashUtils() {
    }

    public static String hash(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }
}
