/*
 * Wraps BouncyCastle's lightweight SM2 engine and signer to encrypt, decrypt, sign and verify with
 * key parameters built elsewhere. Encryption and decryption must be given the same SM2Engine.Mode,
 * because the mode fixes the order of the ciphertext parts. Signing returns the signature split
 * into R and S through SM2SignResult. Verification rebuilds a fixed-width R‖S encoding from those
 * values, so both sides must supply the same user ID.
 */
package com.eldero.android.product.rgapp.gm2;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.security.Security;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SM2Helper {
    static {
        // Registers the BouncyCastle JCA provider when the class loads; Security.addProvider
        // leaves an already installed provider in place and returns -1.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * SM2加密
     *
     * @param data          待加密数据
     * @param pubKeyParameters   SM2公钥
     * @param engineModeEnum    国密2类型
     * @return  SM2加密后的密文
     * @throws Exception 抛出异常
     */
    public static byte[] encrypt(byte[] data, ECPublicKeyParameters pubKeyParameters, SM2Engine.Mode engineModeEnum)
            throws Exception {
        SM2Engine engine = new SM2Engine(engineModeEnum);
        // A fresh SecureRandom supplies the per-message ephemeral key, so encrypting the same data
        // twice gives different ciphertexts.
        engine.init(true, new ParametersWithRandom(pubKeyParameters, new SecureRandom()));
        return engine.processBlock(data, 0, data.length);
    }


    /**
     * SM2解密
     *
     * @param data          待解密数据
     * @param privateKeyParameters   SM2私钥
     * @param engineModeEnum    国密2类型
     * @return SM2解密得到的明文
     * @throws Exception 抛出异常
     */
    public static byte[] decrypt(byte[] data, ECPrivateKeyParameters privateKeyParameters, SM2Engine.Mode engineModeEnum)
            throws Exception {
        SM2Engine engine = new SM2Engine(engineModeEnum);
        engine.init(false, privateKeyParameters);
        // processBlock throws InvalidCipherTextException when the data does not decrypt under this
        // key and mode.
        return engine.processBlock(data, 0, data.length);
    }


    /**
     * SM2签名
     *
     * @param data 待签名数据
     * @param privateKeyParameters SM2私钥
     * @param userId 签名者ID
     * @return 签名结果（R、S值）
     * @throws Exception 抛出异常
     */
    public static SM2SignResult sign(byte[] data, ECPrivateKeyParameters privateKeyParameters, byte []userId) throws Exception {
        SM2Signer signer = new SM2Signer();
        // A null or empty userId passes the bare key, so the signer falls back to its built-in
        // default ID; verifySign makes the same choice and must receive the same userId.
        CipherParameters param = (null == userId || userId.length == 0) ?
                privateKeyParameters :
                new ParametersWithID(privateKeyParameters, userId);
        signer.init(true,param);
        signer.update(data, 0, data.length);
        byte[] signBytes = signer.generateSignature();
        SM2SignResult signResult = new SM2SignResult();
        // The no-argument SM2Signer emits a DER-encoded (r, s) sequence, which decodeStandardDSA
        // splits into R and S.
        signResult.decodeStandardDSA(signBytes);
        return signResult;
    }

    /**
     * SM2验签
     *
     * @param data     待验签数据
     * @param srcData  待验签数据的签名结果
     * @param publicKeyParameters 验签使用的SM2公钥
     * @param userId 签名者ID
     * @return  true为验签成功，false为验签失败
     * @throws Exception 抛出异常
     */
    public static boolean verifySign(byte[] data, SM2SignResult srcData, ECPublicKeyParameters publicKeyParameters,byte[] userId) throws Exception {
        // R and S are read as unsigned big-endian numbers and packed by PlainDSAEncoding into two
        // fixed-width halves sized by the curve order, the encoding the signer below is built to
        // expect.
        BigInteger sm2SignDataR = new BigInteger(1, srcData.getSignR());
        BigInteger sm2SignDataS = new BigInteger(1, srcData.getSignS());
        byte[] sm2SignData = PlainDSAEncoding.INSTANCE.encode(SM2Constants.SM2_ECC_N, sm2SignDataR, sm2SignDataS);

        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
        CipherParameters param = (null == userId || userId.length == 0) ?
                publicKeyParameters :
                new ParametersWithID(publicKeyParameters, userId);
        signer.init(false, param);
        signer.update(data, 0, data.length);
        return signer.verifySignature(sm2SignData);
    }
}
