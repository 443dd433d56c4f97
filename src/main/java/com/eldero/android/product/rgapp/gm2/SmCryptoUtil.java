/*
 * Offers string-level SM2 helpers, both in C1C3C2 mode through SM2KeyHelper and SM2Helper.
 * sm2Decode takes a hex ciphertext and a hex private key and returns UTF-8 text. sm2Encode takes
 * UTF-8 text and a hex-encoded public key and returns a hex ciphertext.
 */
package com.eldero.android.product.rgapp.gm2;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;

public class SmCryptoUtil {
    /**
     * Runs one decryption and one encryption and prints both results; a printed null means that
     * call failed.
     */
    public static void main(String[] args) {
        String data = "0483fc09557837d2f84ed5a543e7aebacc2bf2c42fea23b42da673417c666570a4ebf1565961137d82872802bf5d425295b6ef8e78d35fa61e8626b9d82bb8313068a20bcfb54c557f3a6458ca7e89fbd85c4d63ae7531ca20b6f351ad6be904768276a72a80bf4715a23d68ef35d9e2b30336b4c54d9faf0d8d23df4ee4ef0a27";
        String sk = "YOUR_SM2_PRIVATE_KEY_HEX";
        System.out.println(sm2Decode(data,sk));

        System.out.println(sm2Encode("您好","04027eccd1d4dd192bdc28d408e7ff4d59a825a0de31480cab215f34a7fc1395bf03a900b1f4d85188328da24e399e8d1ea183233b143b719230dc64d77de77f96"));
    }

    public static String sm2Decode(String cipherText,String sk) {
        String decrypt = null;
        try {
            ECPrivateKeyParameters ecPrivateKeyParameters = SM2KeyHelper.buildECPrivateKeyParameters(HexUtils.hexString2Bytes(sk));
            // C1C3C2 here must match the mode used when the ciphertext was produced.
            byte[] decryptByte = SM2Helper.decrypt(HexUtils.hexString2Bytes(cipherText), ecPrivateKeyParameters, SM2Engine.Mode.C1C3C2);
            decrypt = new String(decryptByte, StandardCharsets.UTF_8);

        } catch (Exception e) {
            // Any exception from key building or decryption is printed and swallowed, so callers
            // receive null and must check for it.
            e.printStackTrace();
        }
        return decrypt;
    }

    public static String sm2Encode(String data,String publicKey) {
        String encrypt = null;
        try {
            ECPublicKeyParameters ecPublicKeyParameters = SM2KeyHelper.buildECPublicKeyParameters(HexUtils.hexString2Bytes(publicKey));
            byte[] encryptByte = SM2Helper.encrypt(data.getBytes(StandardCharsets.UTF_8), ecPublicKeyParameters, SM2Engine.Mode.C1C3C2);
            encrypt = HexUtils.bytes2HexString(encryptByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypt;
    }
}
