/*
 * Wraps CryptoUtils.encrypt and decrypt in methods that never throw. Both pass the key first to
 * CryptoUtils, the reverse of their own argument order. A null content or key returns null without
 * calling CryptoUtils, and any exception is printed and likewise gives null.
 */
package com.eldero.android.product.rgapp.utils;

/**
 * AES text encryption for the portal's request params and user info: AES/ECB/PKCS5Padding with the
 * key formatted to 16 bytes, as hex text (the same scheme as {@link CryptoUtils}). Failures give
 * null instead of throwing.
 */
public class AesUtil {

    public static String encrypt(String content, String key) {
        if (content == null || key == null) {
            return null;
        }
        try {
            return CryptoUtils.encrypt(key, content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String content, String key) {
        if (content == null || key == null) {
            return null;
        }
        try {
            return CryptoUtils.decrypt(key, content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
