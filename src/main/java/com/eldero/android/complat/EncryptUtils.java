package com.eldero.android.complat;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The digests and ciphers the requests and stored values use: MD5 tokens, AES with a text key (CBC
 * with the given IV, ECB when the IV is empty) and RSA decryption with a Base64 PKCS#8 private key.
 * Hex is upper case. A failed decryption gives null.
 */
public class EncryptUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private EncryptUtils() {
    }

    /** The MD5 digest of the UTF-8 text, as 32 upper-case hex digits; "" for null. */
    public static String encryptMD5ToString(String data) {
        if (data == null) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return bytes2Hex(md5.digest(data.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encryptAES2HexString(String data, String key, String iv) {
        byte[] result = aes(Cipher.ENCRYPT_MODE, bytes(data), key, iv);
        return result == null ? null : bytes2Hex(result);
    }

    public static String decryptHexStringAES(String hex, String key, String iv) {
        byte[] result = aes(Cipher.DECRYPT_MODE, hex2Bytes(hex), key, iv);
        return result == null ? null : new String(result, StandardCharsets.UTF_8);
    }

    public static String encryptAES2Base64(String data, String key, String iv) {
        byte[] result = aes(Cipher.ENCRYPT_MODE, bytes(data), key, iv);
        return result == null ? null : Base64.encodeToString(result, Base64.NO_WRAP);
    }

    public static String decryptBase64AES(String base64, String key, String iv) {
        if (base64 == null) {
            return null;
        }
        try {
            byte[] result = aes(Cipher.DECRYPT_MODE, Base64.decode(base64, Base64.NO_WRAP), key, iv);
            return result == null ? null : new String(result, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Decrypts Base64 text with the Base64 PKCS#8 RSA private key, block by block. */
    public static String decryptRSA(String base64, String privateKey) {
        if (base64 == null) {
            return null;
        }
        try {
            return rsaDecrypt(Base64.decode(base64, Base64.NO_WRAP), privateKey);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Encrypts text with the Base64 X.509 RSA public key, block by block, into Base64. */
    public static String encryptRSA(String data, String publicKey) {
        if (data == null || publicKey == null) {
            return null;
        }
        try {
            java.security.interfaces.RSAPublicKey key = (java.security.interfaces.RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new java.security.spec.X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            int block = (key.getModulus().bitLength() + 7) / 8 - 11;
            byte[] plain = bytes(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < plain.length; offset += block) {
                out.write(cipher.doFinal(plain, offset, Math.min(block, plain.length - offset)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException | java.io.IOException e) {
            return null;
        }
    }

    /** Like decryptRSA, for hex text. */
    public static String decryptHexRSA(String hex, String privateKey) {
        byte[] data = hex2Bytes(hex);
        return data == null ? null : rsaDecrypt(data, privateKey);
    }

    private static String rsaDecrypt(byte[] data, String privateKey) {
        if (privateKey == null) {
            return null;
        }
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.NO_WRAP);
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            int block = (key.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException | java.io.IOException e) {
            return null;
        }
    }

    private static byte[] aes(int mode, byte[] data, String key, String iv) {
        if (data == null || key == null || key.isEmpty()) {
            return null;
        }
        try {
            SecretKeySpec keySpec = new SecretKeySpec(bytes(key), "AES");
            Cipher cipher;
            if (iv == null || iv.isEmpty()) {
                cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(mode, keySpec);
            } else {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(mode, keySpec, new IvParameterSpec(bytes(iv)));
            }
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] bytes(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }

    private static String bytes2Hex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    private static byte[] hex2Bytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
