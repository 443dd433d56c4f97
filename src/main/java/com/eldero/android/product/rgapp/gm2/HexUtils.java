/*
 * Converts between hex text and bytes, and trims BigInteger sign bytes; SM2SignResult uses
 * unsignedBytes to turn a signature's r and s into plain byte arrays.
 */
package com.eldero.android.product.rgapp.gm2;

import java.math.BigInteger;

/**
 * 十六进制字符串与字节数组互转
 */
public class HexUtils {

    /**
     * Hex text (either case) to bytes; an odd length or a non-hex character throws
     * IllegalArgumentException.
     */
    public static byte[] hexString2Bytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            throw new IllegalArgumentException("hex string of odd length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit returns -1 for a non-hex character; for example "0aFF" gives 0x0A,
            // then (15 << 4) | 15 = 255, stored as the byte -1.
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex string");
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * Bytes to lower-case hex text.
     */
    public static String bytes2HexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The & 0xF masks undo sign extension: for b = -1, b >> 4 is still -1, and masking
            // leaves 15, written "f".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /**
     * The magnitude of a non-negative number without the sign byte that toByteArray may add.
     */
    static byte[] unsignedBytes(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // toByteArray adds a leading zero when the top bit is set, so 255 becomes {0x00, 0xFF} and
        // is trimmed to {0xFF}; zero stays {0x00} because the length check keeps one byte.
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] trimmed = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
            return trimmed;
        }
        return bytes;
    }
}
