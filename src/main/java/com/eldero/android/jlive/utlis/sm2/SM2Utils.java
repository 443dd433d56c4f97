package com.eldero.android.jlive.utlis.sm2;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.util.encoders.Hex;

/**
 * @description: 封装方法，方便调用
 */
public class SM2Utils {

    /**
     * SM2加密
     *
     * @param xHex  公钥x值
     * @param yHex  公钥y值
     * @param bytes 待加密的原文字节数组
     * @return byte[]密文字节数组
     * @throws InvalidCipherTextException SM2加密异常
     */
    public static byte[] encrypt(String xHex, String yHex, byte[] bytes) throws InvalidCipherTextException {
        // SM2Impl holds no state, so a new instance per call is enough.
        SM2Impl sm2Impl = new SM2Impl();
        return sm2Impl.encrypt(xHex, yHex, bytes);
    }

    /**
     * SM2解密
     *
     * @param dHex         私钥d值
     * @param cipherByte 待解密的密文字节数组
     * @return byte[] 原文字节数组
     * @throws InvalidCipherTextException SM2解密异常
     */
    public static byte[] decrypt(String dHex, byte[] cipherByte) throws InvalidCipherTextException {
        // Null or empty ciphertext returns null rather than throwing.
        SM2Impl sm2Impl = new SM2Impl();
        return sm2Impl.decrypt(dHex, cipherByte);
    }

    /**
     * SM2解密
     *
     * @param dHex          私钥d值
     * @param cipherDataHex 待解密的密文Hex
     * @return byte[] 原文字节数组
     * @throws InvalidCipherTextException SM2解密异常
     */
    public static byte[] decrypt(String dHex, String cipherDataHex) throws InvalidCipherTextException {
        SM2Impl sm2Impl = new SM2Impl();
        // The hex is decoded first. The ciphertext must be in C1C3C2 order, as produced by
        // encrypt.
        return sm2Impl.decrypt(dHex, Hex.decode(cipherDataHex));
    }
}
