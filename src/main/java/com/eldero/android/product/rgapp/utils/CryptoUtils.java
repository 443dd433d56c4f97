/*
 * AES-encrypts text to a lowercase hex string and decrypts such hex back to UTF-8 text. Both
 * directions first cut or pad the key to 16 characters with secureBytes.
 */
package com.eldero.android.product.rgapp.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 用于加密解密的类，包括加密解密的方法，加密的密钥格式化方法
 */
public class CryptoUtils {

    /**
     * 加密
     *
     * @param key     钥匙，String类型
     * @param cleartext    要加密的内容，String类型
     * @return 16进制密文
     * @throws Exception
     */
    public static String encrypt(String key, String cleartext) throws Exception {
        // The 16-character key becomes a 16-byte AES-128 key only when getBytes yields one byte
        // per character. Both this and the cleartext's getBytes use the platform default charset.
        key= secureBytes(key);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(),"AES");
        // PKCS5 padding rounds the output up to whole 16-byte blocks. For example, 5 bytes of text
        // give 16 bytes (32 hex characters), and exactly 16 bytes give 32 bytes.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding") ;
        cipher.init(Cipher.ENCRYPT_MODE,secretKeySpec);
        byte[] byteContent = cipher.doFinal(cleartext.getBytes());

        //byte转换成16进制
        StringBuilder s = new StringBuilder(byteContent.length * 2);
        for (int i = 0; i < byteContent.length; i++) {
            // Masking with 0xFF makes the byte 0..255. Values below 16 get a leading 0 so every
            // byte is two hex digits; for example, 10 becomes "0a".
            int v = byteContent[i] & 0xFF;
            if (v < 16)
                s.append("0");
            s.append(Integer.toHexString(v));
        }
        return s.toString();
    }


    /**
     * 解密
     *
     * @param key          钥匙，String类型
     * @param encryptedHex 要解密的内容，String类型
     * @return 明文
     * @throws Exception
     */
    public static String decrypt(String key, String encryptedHex) throws Exception {

        // Each pair of hex digits becomes one byte, and an odd trailing character is dropped by
        // the integer division.
        byte[] encrypted = new byte[encryptedHex.length() / 2];
        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] = Integer.valueOf(encryptedHex.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        key = secureBytes(key);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(),"AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,secretKeySpec);
        byte[] ecByte = cipher.doFinal(encrypted);
        return new String(ecByte, "utf-8");
    }


    /**
     * 格式化加密密码
     */
    public static String secureBytes(String key) {
        //密钥长度不得小于16和大于16
        if (key.length() > 16) {
            // Longer keys keep only their first 16 characters. A null key fails one line earlier
            // with a NullPointerException.
            key = key.substring(0, 16);
        } else if (key.length() < 16) {
            StringBuilder sb = new StringBuilder(key);
            // Pads with NUL characters up to 16 by running the loop from length-1 to 14. For
            // example, "abc" gets 13 NULs and an empty key gets 16.
            for (int i = sb.length() - 1; i < 16 - 1; i++) {
                sb.append("\0");
            }
            key = sb.toString();
        }
        return key;
    }
}
