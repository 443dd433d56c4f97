/*
 * Checks the SM2 helpers with a key pair generated for each test instance; JUnit makes a new
 * instance per test method, so every test has fresh keys. SmCryptoUtil takes keys as hex strings,
 * while SM2Helper takes key parameters built from raw bytes or from the X and Y coordinates. The
 * tests cover round trips, null on bad input, and signatures bound to both the data and the user
 * id.
 */
package com.eldero.android.product.rgapp.gm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * SM2 (with its SM3 digest) as the user-info store uses it: hex C1C3C2 cipher text, signatures of
 * R and S.
 */
public class SmCryptoUtilTest {

    /**
     * Generated per instance, so no key is shared between test methods.
     */
    private final SM2KeyPair keyPair = SM2KeyHelper.generateKeyPair();
    private final String publicKey = HexUtils.bytes2HexString(keyPair.getPublicKey());
    private final String privateKey = HexUtils.bytes2HexString(keyPair.getPrivateKey());

    @Test
    public void encodeThenDecodeGivesTheTextBack() {
        String text = "{\"uuid\":\"u-1\",\"name\":\"张三\"}";
        String cipher = SmCryptoUtil.sm2Encode(text, publicKey);

        // C1 (65 bytes) + C3 (32 bytes) + C2 (as long as the UTF-8 text), as hex
        assertEquals((97 + text.getBytes(StandardCharsets.UTF_8).length) * 2, cipher.length());
        assertEquals(text, SmCryptoUtil.sm2Decode(cipher, privateKey));
        // a fresh random per call: the same text never encrypts the same way twice
        assertNotEquals(cipher, SmCryptoUtil.sm2Encode(text, publicKey));
    }

    @Test
    public void wrongKeyOrBrokenInputGivesNull() {
        String cipher = SmCryptoUtil.sm2Encode("secret", publicKey);
        String otherKey = HexUtils.bytes2HexString(SM2KeyHelper.generateKeyPair().getPrivateKey());

        // Decoding with another pair's private key gives null, not an exception.
        assertNull(SmCryptoUtil.sm2Decode(cipher, otherKey));
        // Both an empty string and a short odd-length hex string decode to null.
        assertNull(SmCryptoUtil.sm2Decode("", privateKey));
        assertNull(SmCryptoUtil.sm2Decode("abc", privateKey));
        // "04zz" is not valid hex for a public key, so encoding returns null as well.
        assertNull(SmCryptoUtil.sm2Encode("secret", "04zz"));
    }

    @Test
    public void signatureVerifiesOnlyForTheSignedDataAndId() throws Exception {
        byte[] data = "申请单 42".getBytes(StandardCharsets.UTF_8);
        byte[] userId = "user@example".getBytes(StandardCharsets.UTF_8);
        // The same user id bytes must be given to sign and to verifySign. Verifying with a null id
        // at the end of the test fails.
        SM2SignResult signature = SM2Helper.sign(data, SM2KeyHelper.buildECPrivateKeyParameters(keyPair.getPrivateKey()), userId);

        assertTrue(SM2Helper.verifySign(data, signature, SM2KeyHelper.buildECPublicKeyParameters(keyPair.getPublicKey()), userId));
        // A public key rebuilt from its X and Y coordinates verifies the same signature as the one
        // built from the encoded bytes.
        assertTrue(SM2Helper.verifySign(data, signature,
                SM2KeyHelper.buildECPublicKeyParameters(keyPair.getPublicKeyX(), keyPair.getPublicKeyY()), userId));
        assertFalse(SM2Helper.verifySign("申请单 43".getBytes(StandardCharsets.UTF_8), signature,
                SM2KeyHelper.buildECPublicKeyParameters(keyPair.getPublicKey()), userId));
        assertFalse(SM2Helper.verifySign(data, signature,
                SM2KeyHelper.buildECPublicKeyParameters(keyPair.getPublicKey()), null));
    }
}
