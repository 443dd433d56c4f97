/*
 * Builds BouncyCastle SM2 key parameters on the curve and domain from SM2Constants and generates
 * fresh key pairs. A private key is built from a raw scalar. A public key is built from separate X
 * and Y coordinates, from an encoded point, or from an SM2KeyPair. Generated pairs store the point
 * in both forms, so either public-key builder can rebuild the key from what generateKeyPair
 * returns.
 */
package com.eldero.android.product.rgapp.gm2;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.security.Security;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.math.ec.ECPoint;

/**
 * SM2密钥工具类
 */
public class SM2KeyHelper {

    static {
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * SM2私钥构建方法
     *
     */
    public static ECPrivateKeyParameters buildECPrivateKeyParameters(byte[] keyBytes) {
        // The bytes are read as an unsigned big-endian number, so a leading zero byte, such as the
        // one toByteArray can add in generateKeyPair, changes nothing.
        BigInteger userD = new BigInteger(1, keyBytes);
        return new ECPrivateKeyParameters(userD, SM2Constants.DOMAIN_PARAMS);
    }

    /**
     * SM2公钥构建方法
     *
     * @param pubKeyXBytes   SM2公钥x值
     * @param pubKeyYBytes   SM2公钥y值
     * @return SM2公钥
     */
    public static ECPublicKeyParameters buildECPublicKeyParameters(byte[] pubKeyXBytes, byte[] pubKeyYBytes) {
        BigInteger pubKeyX = new BigInteger(1, pubKeyXBytes);
        BigInteger pubKeyY = new BigInteger(1, pubKeyYBytes);
        ECPoint q = SM2Constants.CURVE.createPoint(pubKeyX, pubKeyY);
        return new ECPublicKeyParameters(q, SM2Constants.DOMAIN_PARAMS);
    }

    /**
     * SM2公钥构建方法
     *
     * @param encodedPublicKey SM2编码后的公钥
     *
     * @return SM2公钥
     */
    public static ECPublicKeyParameters buildECPublicKeyParameters(byte[] encodedPublicKey) {
        // decodePoint takes the SEC 1 point encoding: 0x04 followed by X and Y, or 0x02/0x03
        // followed by X alone.
        ECPoint q = SM2Constants.CURVE.decodePoint(encodedPublicKey);
        return new ECPublicKeyParameters(q, SM2Constants.DOMAIN_PARAMS);
    }
    /**
     * SM2公钥构建方法
     *
     * @param keyPair 	SM2密钥对
     * @return SM2公钥
     */
    public static ECPublicKeyParameters buildECPublicKeyParameters(SM2KeyPair keyPair){
        return buildECPublicKeyParameters(keyPair.getPublicKeyX(), keyPair.getPublicKeyY());
    }
    /**
     * 随机生成SM2密钥对
     *
     * @return SM2密钥对结果
     */
    public static SM2KeyPair generateKeyPair() {
        SecureRandom random = new SecureRandom();
        ECKeyGenerationParameters ecParams = new ECKeyGenerationParameters(SM2Constants.DOMAIN_PARAMS, random);

        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(ecParams);
        AsymmetricCipherKeyPair keyPair = generator.generateKeyPair();
        ECPublicKeyParameters pub = (ECPublicKeyParameters) keyPair.getPublic();
        ECPrivateKeyParameters pri = (ECPrivateKeyParameters) keyPair.getPrivate();
        // Affine X and Y are written as fixed-length field bytes. The private scalar uses signed
        // toByteArray, which can be one byte longer when the top bit is set or shorter when high
        // bytes are zero. getEncoded(false) gives the uncompressed 0x04‖X‖Y form that
        // buildECPublicKeyParameters(byte[]) reads.
        return new SM2KeyPair(
                pub.getQ().getAffineXCoord().getEncoded(),
                pub.getQ().getAffineYCoord().getEncoded(),
                pri.getD().toByteArray(),
                pub.getQ().getEncoded(false));
    }

}
