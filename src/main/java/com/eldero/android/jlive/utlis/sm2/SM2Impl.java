/*
 * Performs SM2 public-key encryption and decryption over the sm2p256v1 curve with BouncyCastle,
 * taking keys as hex strings. encrypt turns x and y into a public point and decrypt turns d into a
 * private scalar. Each call builds its own domain parameters and SM3-based engine, so calls share
 * no state. genKeyPair uses the JCE generator on the same curve name.
 */
package com.eldero.android.jlive.utlis.sm2;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.encoders.Hex;

public class SM2Impl {

    /**
     * A new engine is made per call; C1C3C2 fixes the ciphertext layout as point, SM3 digest, then
     * masked data, and decrypt expects that same layout.
     */
    public SM2Engine getSM2Engine() {
        SM3Digest sm2Digest = new SM3Digest();
        return new SM2Engine(sm2Digest, SM2Engine.Mode.C1C3C2);
    }

    // Generates a new SM2 key pair.
    public KeyPair genKeyPair() throws Exception {
        ECGenParameterSpec sm2Spec = new ECGenParameterSpec(SM2_CURVE_NAME);
        // The provider object is passed in directly, so it need not be registered with Security.
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC", new BouncyCastleProvider());
        // Initialize the key generator and generate a KeyPair
        kpg.initialize(sm2Spec, new SecureRandom());
        return kpg.generateKeyPair();
    }

    // Encrypts data with the public key given by its hex x and y coordinates (C1C3C2 order).
    public byte[] encrypt(String x, String y, byte[] data) throws InvalidCipherTextException {
        ECDomainParameters domain = getDomain();
        SM2Engine sm2engine = getSM2Engine();
        CipherParameters pubKey = getPubKey(x, y, domain);
        sm2engine.init(true, pubKey);
        // data must not be null; there is no empty-input guard here like the one in decrypt.
        return sm2engine.processBlock(data, 0, data.length);
    }

    // Decrypts data with the hex private key d; returns null for null or empty input.
    public byte[] decrypt(String d, byte[] cipherData) throws InvalidCipherTextException {
        if (cipherData == null || cipherData.length == 0) {
            return null;
        }
        ECDomainParameters domain = getDomain();
        SM2Engine sm2Engine = getSM2Engine();
        CipherParameters prvKey = getPrvKey(d, domain);
        sm2Engine.init(false, prvKey);
        // The engine recomputes C3 and throws InvalidCipherTextException when it does not match.
        return sm2Engine.processBlock(cipherData, 0, cipherData.length);
    }

    public CipherParameters getPrvKey(String d, ECDomainParameters domain) {
        // Bytes are read as an unsigned big-endian number, so "ff" gives 255 rather than -1.
        BigInteger dd = BigIntegers.fromUnsignedByteArray(Hex.decode(d));
        return new ECPrivateKeyParameters(dd, domain);
    }

    public CipherParameters getPubKey(String x, String y, ECDomainParameters domain) {
        BigInteger GX = BigIntegers.fromUnsignedByteArray(Hex.decode(x));
        BigInteger GY = BigIntegers.fromUnsignedByteArray(Hex.decode(y));
        ECPoint ecPoint = domain.getCurve().createPoint(GX, GY);
        ECPublicKeyParameters ecPublicKeyParameters = new ECPublicKeyParameters(ecPoint, domain);
        // The wrapper supplies the randomness the engine needs for each encryption.
        return new ParametersWithRandom(ecPublicKeyParameters);
    }

    public ECDomainParameters getDomain() {
        X9ECParameters sm2ECParameters = GMNamedCurves.getByName(SM2_CURVE_NAME);
        return new ECDomainParameters(sm2ECParameters.getCurve(), sm2ECParameters.getG(),
                sm2ECParameters.getN(), sm2ECParameters.getH());
    }

    /**
     * The same name serves the JCE spec and the GMNamedCurves lookup, so generated keys fit the
     * engine's domain.
     */
    private static final String SM2_CURVE_NAME = "sm2p256v1";

}
